/*
 * Stand-in for the device's external-storage documents provider (authority
 * com.android.externalstorage.documents), which the host of the tests, Robolectric, lacks. It serves
 * the folder Environment.getExternalStorageDirectory() of this machine as the root "primary", with
 * document ids "primary:<path below that folder>", and only what MainActivity's calls reach.
 */
package com.android.externalstorage;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ExternalStorageProvider extends DocumentsProvider {
	
	private static final String ROOT = "primary";
	
	@Override
	public boolean onCreate() {
		return true;
	}
	
	/** The file of a document id; java.io.File drops doubled and trailing slashes. */
	private File fileOf(String _documentId) {
		return new File(Environment.getExternalStorageDirectory(), _documentId.substring(ROOT.length() + 1));
	}
	
	private String idOf(File _file) {
		return ROOT + ":" + Environment.getExternalStorageDirectory().toPath().relativize(_file.toPath());
	}
	
	private void addRow(MatrixCursor _cursor, File _file) {
		boolean dir = _file.isDirectory();
		_cursor.newRow()
				.add(Document.COLUMN_DOCUMENT_ID, idOf(_file))
				.add(Document.COLUMN_DISPLAY_NAME, _file.getName())
				.add(Document.COLUMN_MIME_TYPE, dir ? Document.MIME_TYPE_DIR : "application/octet-stream")
				.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE
						| (dir ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE));
	}
	
	@Override
	public Cursor queryRoots(String[] _projection) {
		MatrixCursor cursor = new MatrixCursor(_projection != null ? _projection : new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID});
		// Only the one primary root, with no title, flags or free-space columns, unlike the
		// device's provider, which reports those.
		cursor.newRow().add(Root.COLUMN_ROOT_ID, ROOT).add(Root.COLUMN_DOCUMENT_ID, ROOT + ":");
		return cursor;
	}
	
	@Override
	public Cursor queryDocument(String _documentId, String[] _projection) throws FileNotFoundException {
		File file = fileOf(_documentId);
		if (!file.exists()) {
			throw new FileNotFoundException(_documentId);
		}
		MatrixCursor cursor = new MatrixCursor(_projection);
		addRow(cursor, file);
		return cursor;
	}
	
	@Override
	public Cursor queryChildDocuments(String _parentDocumentId, String[] _projection, String _sortOrder) {
		MatrixCursor cursor = new MatrixCursor(_projection);
		File[] children = fileOf(_parentDocumentId).listFiles();
		for (File child : children != null ? children : new File[0]) {
			addRow(cursor, child);
		}
		return cursor;
	}
	
	@Override
	public boolean isChildDocument(String _parentDocumentId, String _documentId) {
		String parent = fileOf(_parentDocumentId).getPath();
		String child = fileOf(_documentId).getPath();
		return child.equals(parent) || child.startsWith(parent + File.separator);
	}
	
	/** Keeps the display name as given, as the app's cut of "test.file" off the new URI needs. */
	@Override
	public String createDocument(String _parentDocumentId, String _mimeType, String _displayName) throws FileNotFoundException {
		File file = new File(fileOf(_parentDocumentId), _displayName);
		try {
			// An existing name makes this fail, whereas the device's provider picks a unique name,
			// such as one ending in " (1)".
			if (Document.MIME_TYPE_DIR.equals(_mimeType) ? file.mkdir() : file.createNewFile()) {
				return idOf(file);
			}
		} catch (IOException e) {
		}
		throw new FileNotFoundException("can't create " + file);
	}
	
	@Override
	public void deleteDocument(String _documentId) throws FileNotFoundException {
		// A folder that still holds files is not deleted here, unlike the device's provider, which
		// deletes a folder's contents first.
		if (!fileOf(_documentId).delete()) {
			throw new FileNotFoundException(_documentId);
		}
	}
	
	@Override
	public ParcelFileDescriptor openDocument(String _documentId, String _mode, CancellationSignal _signal) throws FileNotFoundException {
		return ParcelFileDescriptor.open(fileOf(_documentId), ParcelFileDescriptor.parseMode(_mode));
	}
}
