package cn.cyrero.payboapp.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * Returns null whenever the file path cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //API19 이상
            path = getDocumentPath(context, uri);
        } else {
            //API18 이하
            path = getLegacyPath(context, uri);
        }
        return path;
    }

    /**
     * API 19 이상에서 Document Uri를 이용하여 실제 파일 경로를 확보하는 함수
     */
    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) {
                //"타입:id" 형태이므로 뒷부분의 id만 사용한다
                String[] split = wholeID.split(":");
                String type = split[0];
                String id = split[1];

                Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String sel = MediaStore.Images.Media._ID + "=?";

                filePath = queryDataColumn(context, mediaUri, sel, new String[]{id});
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id is parsed as a long. A non-numeric id cannot be
                // resolved here and leaves the result null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads")
                            , Long.valueOf(wholeID));
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //document가 아니면 바로 질의하여 file 정보를 얻는다
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // File URIs already carry the path, so no query is needed.
            filePath = uri.getPath();
        }

        return filePath;
    }

    private static String getLegacyPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * 실제 파일 경로를 얻어오는 부분
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String filePath = null;

        // DATA is the column holding the file system path. Any exception from the query leaves the
        // result null.
        String column = MediaStore.Files.FileColumns.DATA;

        try {
            String[] proj = new String[]{column};

            //query를 이용하여 해당하는 컬럼의 값을 얻는다.
            cursor = context.getContentResolver().query(uri, proj, selection, selectionArgs, null);

            //cursor는 첫번째 값을 가리키는 것을 보장하지 않는다. 주로 -1을 가리키고 있다.
            //그래서 moveToFirst로 첫번째 값을 가져오전에 이를 확인해줘야 한다.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                filePath = cursor.getString(column_index);
            }
        } catch (Exception e) {
            // 실패 시 null 반환
        } finally {
            //cursor close해주기
            if (cursor != null) {
                cursor.close();
            }
        }

        return filePath;
    }

    /**
     * Downloads document인지 체크
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Media document인지 체크
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
