// Stand-in for Firebase Storage (com.google.firebase.storage.UploadTask): copies the file's bytes on a background thread.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;
        private final Uri downloadUrl;

        TaskSnapshot(long bytesTransferred, long totalByteCount, Uri downloadUrl) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.downloadUrl = downloadUrl;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        /** The file: URI of the stored copy; null until the upload has finished. */
        public Uri getDownloadUrl() {
            return downloadUrl;
        }
    }

    void start(Uri source, File target) {
        new Thread(() -> {
            // The URI's path is read as a plain file, so only file: URIs work in this stub; the
            // real putFile also opens content: URIs through the ContentResolver.
            File file = new File(source.getPath());
            long total = file.length();
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[256 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress(new TaskSnapshot(done, total, null));
                }
                result.setResult(new TaskSnapshot(done, total, Uri.fromFile(target.getAbsoluteFile())));
            } catch (Exception e) {
                result.setException(e);
            }
        }, "storage-upload").start();
    }
}
