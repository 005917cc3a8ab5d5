/*
 * Describes XML import and export of element lists: to and from DOM elements, reading a file, and
 * adding items in bulk.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface XmlStorable<E> {
	// xml
	@NonNull String[] getFileExtensions();
	List<E> getAll();
	Element toXml(Document doc, List<E> items);
	@NonNull List<E> fromXml(Element root);
	@Nullable List<E> readFile(File file);
	public int addAll(final List<E> items, boolean replace);
}
