/*
 * Builds a directory under external storage by plain string concatenation, so relPath must begin
 * with a separator.
 */
package com.brarevia.op.merchant.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * 在SD卡上创建目录，relPath相对于SD卡根目录
     */
    public File createSDDir(String relPath) {
        File dir = new File(Environment.getExternalStorageDirectory() + relPath);
        dir.mkdirs();
        return dir;
    }
}
