package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * <pre>
 *     desc  : zip 工具类
 * </pre>
 */
public final class ZipUtils {

    public static final int BUFFER_SIZE = 8192;

    public ZipUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 批量压缩文件
     *
     * @param srcFiles 待压缩文件集合
     * @param zipFile  目标文件
     * @param comment  注释
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFiles(final Collection<File> srcFiles,
                                   final File zipFile,
                                   final String comment) throws IOException {
        if (srcFiles == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File srcFile : srcFiles) {
                if (!zipRecursively(srcFile, "", zos, comment)) return false;
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                zos.close();
            }
        }
    }

    /**
     * 批量压缩文件
     *
     * @param resFilePaths 待压缩文件路径集合
     * @param zipFilePath  目标文件路径
     * @param comment      注释
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFiles(final Collection<String> resFilePaths,
                                   final String zipFilePath,
                                   final String comment) throws IOException {
        if (resFilePaths == null || zipFilePath == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFilePath));
            for (String resFile : resFilePaths) {
                if (!zipRecursively(FileUtils.getFileByPath(resFile), "", zos, comment)) return false;
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                zos.close();
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param srcFile 待压缩文件
     * @param zipFile 目标文件
     * @param comment 注释
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFile(final File srcFile,
                                  final File zipFile,
                                  final String comment) throws IOException {
        if (srcFile == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            return zipRecursively(srcFile, "", zos, comment);
        } finally {
            if (zos != null) {
                zos.close();
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param srcFilePath 待压缩文件路径
     * @param zipFilePath 目标文件路径
     * @param comment     注释
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFile(final String srcFilePath,
                                  final String zipFilePath,
                                  final String comment) throws IOException {
        return zipFile(FileUtils.getFileByPath(srcFilePath), FileUtils.getFileByPath(zipFilePath), comment);
    }

    /**
     * 压缩文件
     *
     * @param srcFiles 待压缩文件集合
     * @param zipFile  目标文件
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFiles(final Collection<File> srcFiles, final File zipFile) throws IOException {
        return zipFiles(srcFiles, zipFile, null);
    }

    /**
     * 批量压缩文件
     *
     * @param resFilePaths 待压缩文件路径集合
     * @param zipFilePath  目标文件路径
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFiles(final Collection<String> resFilePaths,
                                   final String zipFilePath) throws IOException {
        return zipFiles(resFilePaths, zipFilePath, null);
    }

    /**
     * 压缩文件
     *
     * @param srcFile 待压缩文件
     * @param zipFile 目标文件
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFile(final File srcFile, final File zipFile) throws IOException {
        return zipFile(srcFile, zipFile, null);
    }

    /**
     * 压缩文件
     *
     * @param srcFilePath 待压缩文件路径
     * @param zipFilePath 目标文件路径
     * @return {@code true}: 压缩成功<br>{@code false}: 压缩失败
     * @throws IOException IO 错误时抛出
     */
    public static boolean zipFile(final String srcFilePath, final String zipFilePath) throws IOException {
        return zipFile(FileUtils.getFileByPath(srcFilePath), FileUtils.getFileByPath(zipFilePath), null);
    }

    /**
     * 解压 zip 文件
     *
     * @param zipFile  待解压 zip 文件
     * @param destDir 目标目录
     * @return 解压后的文件列表
     * @throws IOException IO 错误时抛出
     */
    public static List<File> unzipFile(final File zipFile,
                                       final File destDir) throws IOException {
        return unzipFile(zipFile, destDir, null);
    }

    /**
     * 解压 zip 文件
     *
     * @param zipFile     待解压 zip 文件
     * @param destDir     目标目录
     * @param zipFilePath 需要解压的文件或文件包路径
     * @return 解压后的文件列表
     * @throws IOException IO 错误时抛出
     */
    public static List<File> unzipFile(final File zipFile,
                                       final File destDir,
                                       final String zipFilePath)
            throws IOException {
        if (zipFile == null || destDir == null) return null;
        List<File> files = new ArrayList<>();
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<?> entries = zf.entries();
        try {
            if (StringUtils.isSpace(zipFilePath)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        new StringBuilder().append("entryName: ").append(entryName).append(" is dangerous!");
                        continue;
                    }
                    if (!unzipEntry(destDir, files, zf, entry, entryName)) return files;
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        new StringBuilder().append("entryName: ").append(entryName).append(" is dangerous!");
                        continue;
                    }
                    if (!entryName.contains(zipFilePath)) continue;
                    if (!unzipEntry(destDir, files, zf, entry, entryName)) return files;
                }
            }
        } finally {
            zf.close();
        }
        return files;
    }

    /**
     * 解压 zip 文件
     *
     * @param zipFilePath 待解压 zip 文件路径
     * @param destDirPath 目标目录路径
     * @return 解压后的文件列表
     * @throws IOException IO 错误时抛出
     */
    public static List<File> unzipFile(final String zipFilePath,
                                       final String destDirPath) throws IOException {
        return unzipFile(zipFilePath, destDirPath, null);
    }

    /**
     * 解压 zip 文件
     *
     * @param zipFilePath 待解压 zip 文件
     * @param destDirPath 目标目录路径
     * @param zipEntryPath     需要解压的文件或文件包路径
     * @return 解压后的文件列表
     * @throws IOException IO 错误时抛出
     */
    public static List<File> unzipFile(final String zipFilePath,
                                       final String destDirPath,
                                       final String zipEntryPath) throws IOException {
        return unzipFile(FileUtils.getFileByPath(zipFilePath), FileUtils.getFileByPath(destDirPath), zipEntryPath);
    }

    /**
     * 获取 zip 文件的注释
     *
     * @param zipFilePath zip 文件路径
     * @return zip 文件的注释
     * @throws IOException IO 错误时抛出
     */
    public static List<String> getComments(final String zipFilePath) throws IOException {
        return getComments(FileUtils.getFileByPath(zipFilePath));
    }

    /**
     * 获取 zip 文件的注释
     *
     * @param zipFile zip 文件
     * @return zip 文件的注释
     * @throws IOException IO 错误时抛出
     */
    public static List<String> getComments(final File zipFile) throws IOException {
        if (zipFile == null) return null;
        List<String> comments = new ArrayList<>();
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<?> entries = zf.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            comments.add(entry.getComment());
        }
        zf.close();
        return comments;
    }

    /**
     * 获取 zip 内的文件名列表
     *
     * @param zipPath zip 文件路径
     * @return zip 内的文件名列表
     * @throws IOException IO 错误时抛出
     */
    public static List<String> getEntryNames(final String zipPath) throws IOException {
        return getEntryNames(FileUtils.getFileByPath(zipPath));
    }

    /**
     * 获取 zip 内的文件名列表
     *
     * @param zipFile zip 文件
     * @return zip 内的文件名列表
     * @throws IOException IO 错误时抛出
     */
    public static List<String> getEntryNames(final File zipFile) throws IOException {
        if (zipFile == null) return null;
        List<String> entryNames = new ArrayList<>();
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<?> entries = zf.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String entryName = entry.getName().replace("\\", "/");
            if (entryName.contains("../")) {
                new StringBuilder().append("entryName: ").append(entryName).append(" is dangerous!");
            }
            entryNames.add(entryName);
        }
        zf.close();
        return entryNames;
    }

    // ========
    // = 工具 =
    // ========

    public static boolean zipRecursively(final File resFile,
                                         final String rootPath,
                                         final ZipOutputStream zos,
                                         final String comment) throws IOException {
        String entryName = rootPath + (StringUtils.isSpace(rootPath) ? "" : File.separator) + resFile.getName();
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File file : fileList) {
                    if (!zipRecursively(file, entryName, zos, comment)) return false;
                }
            } else {
                ZipEntry entry = new ZipEntry(entryName + "/");
                //没有文件，不需要文件的 copy
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(resFile));
                ZipEntry entry = new ZipEntry(entryName);
                entry.setComment(comment);
                zos.putNextEntry(entry);
                byte buffer[] = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                if (is != null) is.close();
            }
        }
        return true;
    }

    public static boolean unzipEntry(final File destDir,
                                     final List<File> files,
                                     final ZipFile zipFile,
                                     final ZipEntry entry,
                                     final String entryName) throws IOException {
        File entryFile = new File(destDir, entryName);
        files.add(entryFile);
        if (entry.isDirectory()) {
            return FileUtils.createOrExistsDir(entryFile);
        } else {
            if (!FileUtils.createOrExistsFile(entryFile)) {
                return false;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(zipFile.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(entryFile));
                byte buffer[] = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                if (in != null) in.close();
                if (out != null) out.close();
            }
        }
        return true;
    }
}
