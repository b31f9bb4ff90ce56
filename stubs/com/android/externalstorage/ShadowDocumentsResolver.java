/*
 * Stand-in for the device's ContentResolver under Robolectric: Robolectric hands a five-argument
 * query to the provider's old query form, which a DocumentsProvider refuses; a device hands it on in
 * the Bundle form, as this does. Name it in a test's @Config(shadows = ...).
 */
package com.android.externalstorage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

@Implements(ContentResolver.class)
public class ShadowDocumentsResolver extends ShadowContentResolver {
	
	@Implementation
	@Override
	protected Cursor query(Uri _uri, String[] _projection, String _selection, String[] _selectionArgs, String _sortOrder) {
		return query(_uri, _projection, ContentResolver.createSqlQueryBundle(_selection, _selectionArgs, _sortOrder), null);
	}
}
