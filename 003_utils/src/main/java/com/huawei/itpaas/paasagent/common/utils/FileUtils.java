/*
 * Static helpers for checking, creating, deleting and reading files on the local file system.
 * Every method throws IOException for a null or empty path, and the creating, deleting and reading
 * methods rethrow any SecurityException from java.io as an IOException, so callers handle a single
 * exception type. createFile builds missing parent directories through createDirectory before it
 * creates the file. deleteDirectory calls itself on each child so that a directory is empty before
 * it is removed.
 */
package com.huawei.itpaas.paasagent.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Declared abstract so it cannot be instantiated directly, since every member is static.
 */
public abstract class FileUtils {

    /**
     *
     *  Judge whether the file exists or not
     *
     * @param filePath file path
     * @return  <when file exists return true,else false>
     * @throws  <throw IOException when filePath is invalid>
     */
    public static boolean fileExist(String filePath) throws IOException {
        if (StringUtils.isEmpty(filePath)) {
            throw new IOException("Invalid file path." + filePath);
        }
        File file = new File(filePath);
        boolean isExist = false;
        if (file.exists()) {
            isExist = true;
        }
        return isExist;
    }

    /**
     *    在指定的路径创建文件
     *
     * @param filePath 文件路径
     * @throws IOException 创建文件失败的异常信息
     */
    public static void createFile(String filePath) throws IOException {
        if (StringUtils.isEmpty(filePath)) {
            throw new IOException("Invalid file path");
        }
        // normalize collapses "." and ".." segments and returns null when a ".." would climb above
        // the start, for example "../a.txt", so the second empty check rejects that case too.
        filePath = FilenameUtils.normalize(filePath);
        if (StringUtils.isEmpty(filePath)) {
            throw new IOException("Invalid file path");
        }

        // The parent directory is everything before the last separator: for "/data/x/a.txt" it is
        // "/data/x". An index of 0, as in "/a.txt", means the parent is the root, and -1 means
        // there is no separator, so no directory is created in either case.
        int separatorIndex = filePath.lastIndexOf(File.separator);
        if (separatorIndex > 0) {
            createDirectory(filePath.substring(0, separatorIndex));
        }
        File file = new File(filePath);
        try {
            // createNewFile returns false when the file already exists, so creating an existing
            // file is reported as a failure.
            if (!file.createNewFile()) {
                throw new IOException("Create file failed");
            }
        }
        catch (SecurityException e) {
            throw new IOException(e.getMessage(),e);
        }
    }

    /**
     * 在指定路径创建目录
     *
     * @param directory 指定的路径
     * @throws IOException 创建IO
     */
    public static void createDirectory(String directory) throws IOException {
        if (StringUtils.isEmpty(directory)) {
            throw new IOException("Invalid directory");
        }
        directory = FilenameUtils.normalize(directory);
        File fileDirectory = new File(directory);
        try {
            // An existing directory is accepted as is, and mkdirs also creates any missing
            // parents.
            if (!fileDirectory.exists() && !fileDirectory.mkdirs()) {
                throw new IOException("Create directroy failed");
            }
        }
        catch (SecurityException e) {
            throw new IOException(e.getMessage(),e);
        }
    }

    /**
     * 递归删除目录
     * @param directory 目录名称
     * @throws IOException 删除目录失败的异常信息
     */
    public static void deleteDirectory(String directory) throws IOException {
        if (StringUtils.isEmpty(directory)) {
            throw new IOException("Invalid directory");
        }
        File fileDirectory = new File(directory);
        try {
            // A path that does not exist counts as already deleted rather than as an error.
            if (!fileDirectory.exists()) {
                return;
            }
            if (fileDirectory.isDirectory()) {
                // list() can return null, for example on an I/O error, so the loop is guarded.
                // Each child path is built by joining its name with the separator, and plain files
                // go through the same call.
                String[] fileLists = fileDirectory.list();
                if (fileLists != null) {
                    for (String file : fileLists) {
                        deleteDirectory(directory + File.separator + file);
                    }
                }
            }
            // Runs only after the children are gone, because File.delete fails on a non-empty
            // directory; a plain file path comes straight here.
            if (!fileDirectory.delete()) {
                throw new IOException("Delete directroy failed");
            }
        }
        catch (SecurityException e) {
            throw new IOException(e.getMessage(),e);
        }
    }

    /**
     * 读取文件，返回内容.
     *
     * @param filePath:
     * @return String
     * @throws IOException
     */
    public static String readFile(String filePath) throws IOException {
        if (StringUtils.isEmpty(filePath)) {
            throw new IOException("Invalid file path.filePath can not be null");
        }
        File file = new File(filePath);
        BufferedInputStream input = null;
        String result = null;
        InputStream inputstream = null;
        try {
            inputstream = new FileInputStream(file);
            input = new BufferedInputStream(inputstream);
            // Reads the whole file into memory, decoding it with the platform default charset.
            result = IOUtils.toString(input);
        }
        catch (SecurityException e) {
            throw new IOException(e.getMessage(),e);
        }
        catch (FileNotFoundException e) {
            throw new IOException(e.getMessage(),e);
        }
        finally {
            // Both streams are closed quietly, so a close failure cannot replace the result or the
            // exception already being thrown.
            IOUtils.closeQuietly(inputstream);
            IOUtils.closeQuietly(input);
        }
        return result;
    }
}
