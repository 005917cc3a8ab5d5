/*
 * Adds XML import and export of the store's items to the list activity. On KitKat and later, each
 * action first shows a hint and then uses the system document picker. Import opens a document with
 * request 808. Export first lets the user choose items, keeps them in pendingExportItems and then
 * creates a document with request 809. onActivityResult hands the chosen Uri to the
 * XmlImportExporter that the start method created, while older versions let that importer run its
 * own startImport or startExport flow.
 */
package com.drarozo.android.fw.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.FileOutputStream;
import java.util.List;

import unnamed.GotItHelper;
import unnamed.UiUtils;
import unnamed.XmlImportExporter;

public abstract class ImpExpListActivity<I> extends ItemsListFragmentActivity<I> {

    @NonNull
    private static Boolean documentsSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    /**
     * Items chosen for export, held from onItemsSelected until the create-document result arrives
     * in onActivityResult.
     */
    private List pendingExportItems;
    /**
     * Created by each start call; while it is null, for example in a fresh activity instance,
     * picker results are ignored.
     */
    @Nullable
    private XmlImportExporter<I> importExporter = null;

    private String getDisplayName(@NonNull Uri uri) {
        // The query overload with a cancellation signal needs API 16; older versions and queries
        // that return no row fall back to the Uri's string form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Cursor cursor = getContentResolver()
                    .query(uri, null, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Result of the open-document request made in startImport.
            case 808: {
                if (resultCode == Activity.RESULT_OK && importExporter != null && data != null) {
                    // The result data contains a URI for the document that
                    // the user selected.
                    Uri uri = data.getData();

                    importExporter.importFromUri(uri, getDisplayName(uri));
                }
                break;
            }
            // Result of the create-document request made after the export items were chosen.
            case 809: {
                if (resultCode == Activity.RESULT_OK && importExporter != null && data != null) {
                    // The result data contains a URI for the document that
                    // the user selected.
                    Uri uri = data.getData();
                    try {
                        ParcelFileDescriptor pfd = null;
                        // Opens the chosen document for writing; if the provider returns null,
                        // nothing is written.
                        pfd = getContentResolver().openFileDescriptor(uri, "w");
                        if (pfd != null) {
                            FileOutputStream fileOutputStream =
                                    new FileOutputStream(pfd.getFileDescriptor());


                            importExporter.writeXml(fileOutputStream, pendingExportItems);
                            // Let the document provider know you're done by closing the descriptor.
                            pfd.close();
                        }
                    } catch (Exception e) {
                        // Any failure while opening or writing is reported with a toast rather
                        // than propagated.
                        UiUtils.showToastResId(this, R.string.msg_cant_export);
                    }
                }
                break;
            }
            default:
                // Other request codes go to the parent class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    protected void startImport() {
        importExporter = new XmlImportExporter<>(this, getStore());
        if (documentsSupported) {
            // The picker is launched only from this callback, so it waits until the hint reports
            // onGotIt.
            @SuppressWarnings("Convert2Lambda") GotItHelper.Callback cb = new GotItHelper.Callback() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onGotIt() {
                    Intent resultIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    resultIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    resultIntent.setType("text/xml");

                    startActivityForResult(resultIntent, 808);
                }
            };
            GotItHelper.showGotIt(this, GotItHelper.GOTIT_IMPORT_EXPORT, R.string.msg_gotit_newimportexport_title, R.string.msg_gotit_newimportexport_desc,
                    R.drawable.icon_importButtonToolbar, "help.htm#ListImportNew", cb);
        } else {
            // Before KitKat the importer handles the whole import itself.
            importExporter.startImport();
        }
    }

    protected void startExport() {
        importExporter = new XmlImportExporter<>(this, getStore());
        if (documentsSupported) {
            @SuppressWarnings("Convert2Lambda") GotItHelper.Callback cb = new GotItHelper.Callback() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onGotIt() {
                    importExporter.selectItems(new XmlImportExporter.ItemsCallback() {
                        @Override
                        public void onItemsSelected(List items) {
                            // Stored because the destination Uri arrives later, in
                            // onActivityResult.
                            pendingExportItems = items;
                            Intent resultIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            resultIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            resultIntent.setType("text/xml");

                            startActivityForResult(resultIntent, 809);
                        }
                    });
                }
            };
            GotItHelper.showGotIt(this, GotItHelper.GOTIT_IMPORT_EXPORT, R.string.msg_gotit_newimportexport_title, R.string.msg_gotit_newimportexport_desc,
                    R.drawable.icon_exportButtonToolbar, "help.htm#ListExportNew", cb);
        } else {
            importExporter.startExport();
        }
    }
}
