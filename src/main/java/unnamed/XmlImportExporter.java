/*
 * Lets the user export chosen items to an XML file and import items from XML or other accepted
 * files, with a dialog at each step. An XmlStorable converts items to and from XML and lists, adds
 * and reads them. Export runs startExport, a multi-choice item picker, and a file chooser with
 * overwrite confirmation, then writeXml on a new FileOutputStream. Import runs startImport or
 * importFromUri, then importFile or importStream. XML is parsed into a DOM and converted by
 * fromXml, and the items are offered in a checklist dialog whose Replace or Add button calls
 * importItems. Reading, parsing and writing errors are caught and reported by toast.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class XmlImportExporter<E> {
	
	/**
	 * Receives the items chosen in the picker; startExport passes them on to the export file
	 * chooser.
	 */
	public interface ItemsCallback<E> {
		
		public void onItemsSelected(List<E> items);
	}
	
	@NonNull
	private Activity activity;
	@NonNull
	private XmlStorable<E> xmlHelper;
	/**
	 * Checklist of the current import dialog. createSelectionView sets it and the dialog's Replace
	 * and Add buttons read it, so a newer dialog replaces it.
	 */
	private ListView listView;
	
	public XmlImportExporter(@NonNull Activity activity, @NonNull XmlStorable<E> xmlHelper) {
		this.activity = activity;
		this.xmlHelper = xmlHelper;
	}
	
	/**
	 * Builds the import checklist from the labels, with All and None buttons when the layout has
	 * them. It uses multiple-choice mode so that getCheckedItems can read the checked positions.
	 */
	private View createSelectionView(@NonNull CharSequence[] items) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_export_list, null);
		listView = view.findViewById(R.id.listView_list);
		Button allButton = view.findViewById(R.id.button_all);
		if (allButton != null) {
			allButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setAllChecked(listView, true);
				}
			});
		}
		Button noneButton = view.findViewById(R.id.button_none);
		if (noneButton != null) {
			noneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setAllChecked(listView, false);
				}
			});
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_multiple_choice, items);
		listView.setAdapter(adapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		return view;
	}
	
	/**
	 * Walks values in step with the list positions, which relies on the checklist having been
	 * built from the same list in the same order. For example, values a, b, c with rows 0 and 2
	 * checked give a, c; rows never touched read as unchecked.
	 */
	@NonNull
	private List<E> getCheckedItems(@NonNull ListView listView, @NonNull List<E> values) {
		int i = 0;
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		List<E> list = new ArrayList<E>();
		for (E item : values) {
			if (checked.get(i)) {
				list.add(item);
			}
			i++;
		}
		return list;
	}
	
	/**
	 * Covers every row of the adapter, including rows not on screen.
	 */
	private void setAllChecked(@NonNull ListView listView, boolean state) {
		for (int i = 0; i < listView.getCount(); i++) {
			listView.setItemChecked(i, state);
		}
	}
	
	/**
	 * Only a failure to open the file is handled here; writeXml reports its own errors and closes
	 * the stream.
	 */
	private void exportToFile(@NonNull File file, List<E> items) {
		try {
			writeXml(new FileOutputStream(file), items);
		} catch (FileNotFoundException e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_export);
		}
	}
	
	/**
	 * Labels come from each item's toString in list order, the order getCheckedItems assumes.
	 * Replace and Add both import only the checked items, and cancel closes without changes.
	 */
	private void showImportDialog(String fileName, @NonNull final List<E> items) {
		int i = 0;
		CharSequence[] labels = new CharSequence[items.size()];
		for (E item : items) {
			labels[i] = item.toString();
			i++;
		}
		new AlertDialog.Builder(activity)
				.setTitle(activity.getResources().getString(R.string.title_importxml_dialog, fileName))
				.setView(createSelectionView(labels))
				.setNeutralButton(R.string.replace, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						importItems(getCheckedItems(listView, items), true);
					}
				})
				.setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						importItems(getCheckedItems(listView, items), false);
					}
				})
				.setCancelable(true)
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(@NonNull DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}
	
	/**
	 * Lets the user pick an existing file or name a new one; an existing file is overwritten only
	 * after confirmation.
	 */
	private void showExportFileChooser(final List<E> items) {
		new FileSelectHelper().showFileSelectDialog(activity,
				false, // folderMode: files can be picked, to be replaced
				true, // enableFolderButtons: a new file or folder can be named
				null, // start
				activity.getResources().getString(R.string.title_exportxml_dialog_fileselect), // title
				null, // path, use default
				false, // showAll
				new XmlFileFilter(xmlHelper.getFileExtensions()), // file filter
				new FileSelectHelper.FileSelectListener() {
					@Override
					public void onCancelled() {
					}

					// Appends .xml unless the entered name already ends with it in any case:
					// "notes" becomes "notes.xml", while "Notes.XML" stays as it is.
					@Override
					@NonNull
					public File resolveNewFile(File currentDir, @NonNull String entered) {
						String filename = (entered.toLowerCase(UiUtils.getLocale(activity)).endsWith(".xml")) ? entered : entered + ".xml";
						return new File(currentDir, filename);
					}
					
					@Override
					public void onFileSelected(@NonNull final File file) {
						if (file.exists()) {
							new AlertDialog.Builder(activity)
									.setMessage(activity.getResources().getString(R.string.msg_replace_file_dialog, file.getName()))
									.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											exportToFile(file, items);
										}
									}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(@NonNull DialogInterface dialog, int which) {
											dialog.cancel();
										}
									}).setIcon(android.R.drawable.ic_dialog_alert)
									.show();
						} else {
							exportToFile(file, items);
						}
					}
					
					// Returns null for a missing directory or an empty name; otherwise creates the
					// folder with any missing parents and returns it.
					@Override
					@Nullable
					public File createFolder(@Nullable File currentDir, @Nullable String newName) {
						if (currentDir == null || newName == null || newName.length() < 1) {
							return null;
						}
						File newDir = new File(currentDir.getAbsolutePath() + File.separator + newName);
						newDir.mkdirs();
						return newDir;
					}
				});
	}
	
	/**
	 * Shows all given items with a Next button and hands the chosen ones to the callback.
	 */
	private void showItemPicker(List<E> items, @NonNull final ItemsCallback<E> callback) {
		MultiChoiceDialog<E> dialog = new MultiChoiceDialog<>(activity, items);
		dialog.showDialog(R.string.title_exportxml_dialog, R.string.next, new MultiChoiceDialog.SelectionCallback<E>() {
			@Override
			public void onSelected(List<E> values) {
				callback.onItemsSelected(values);
			}
		});
	}
	
	/**
	 * replace is true for Replace and false for Add. The count is passed as a format argument to
	 * both messages, and a count of 0 or less selects the nothing-imported one.
	 */
	private void importItems(List<E> items, Boolean replace) {
		// addAll returns the count that the toast reports.
		int count = xmlHelper.addAll(items, replace);
		// Saved at once, as every other change of the list is
		if (xmlHelper instanceof ItemStore) {
			try {
				((ItemStore<E>) xmlHelper).save(activity);
			} catch (Exception e) {
				UiUtils.showToastResId(activity, R.string.message_toast_cant_persist);
			}
		}
		UiUtils.showToastResId(activity, count <= 0 ? R.string.msg_import_nothing :
				R.string.msg_import_complete,
				count);
	}
	
	/**
	 * Any exception while parsing or converting ends in the cannot-import toast instead of
	 * propagating.
	 */
	private void importXml(InputStream stream, String filename) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Keep imported files from pulling in external entities
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// When the parser doesn't support that feature, entity references are left
				// unexpanded instead.
				factory.setExpandEntityReferences(false);
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(stream);
			// Normalizing merges adjacent text nodes, so fromXml sees each element's text as a
			// single node.
			doc.getDocumentElement().normalize();
			final List<E> items = xmlHelper.fromXml(doc.getDocumentElement());
			// An empty result gets the nothing-imported toast rather than an empty dialog.
			if (items.size() > 0) {
				showImportDialog(filename, items);
			} else {
				UiUtils.showToastResId(activity, R.string.msg_import_nothing);
			}
		} catch (Exception e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_import);
		}
	}
	
	/**
	 * Decides by the .xml suffix, compared after lowercasing in the configured locale.
	 */
	private boolean isXmlFile(@NonNull File file) {
		return file.isFile() && file.getName().toLowerCase(UiUtils.getLocale(activity)).endsWith(".xml");
	}
	
	public void startExport() {
		selectItems(new ItemsCallback<E>() {
			@Override
			public void onItemsSelected(List<E> values) {
				showExportFileChooser(values);
			}
		});
	}
	
	/**
	 * A failure to open the content URI is reported like a failed import; name appears in the
	 * import dialog's title.
	 */
	public void importFromUri(@NonNull Uri uri, @NonNull String name) {
		try {
			importStream(activity.getContentResolver().openInputStream(uri), name);
		} catch (Exception e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_import);
		}
	}
	
	public void selectItems(@NonNull ItemsCallback<E> callback) {
		showItemPicker(xmlHelper.getAll(), callback);
	}
	
	/**
	 * XML files take the DOM path; any other file the filter accepted is read by
	 * xmlHelper.readFile, and a null or empty result gets the nothing-imported toast.
	 */
	protected void importFile(@NonNull File file) {
		try {
			if (isXmlFile(file)) {
				importStream(new BufferedInputStream(new FileInputStream(file)), file.getName());
			} else {
				List<E> items = xmlHelper.readFile(file);
				if (items != null && items.size() > 0) {
					showImportDialog(file.getName(), items);
				} else {
					UiUtils.showToastResId(activity, R.string.msg_import_nothing);
				}
			}
		} catch (Exception e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_import);
		}
	}
	
	/**
	 * Builds a DOM whose root is the element from toXml, then writes it as UTF-8, indented by four
	 * spaces. The stream is closed in every case, and the success toast shows only when transform
	 * returns.
	 */
	public void writeXml(@Nullable FileOutputStream stream, List<E> items) {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = builder.newDocument();
			doc.appendChild(xmlHelper.toXml(doc, items));
			// write the content into xml file
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(stream);
			transformer.transform(source, result);
			UiUtils.showToastResId(activity, R.string.msg_export_complete);
		} catch (Exception e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_export);
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {}
		}
	}
	
	/**
	 * Closes the stream whatever importXml does; importXml catches its own errors and reports them
	 * by toast.
	 */
	protected void importStream(@NonNull InputStream stream, @NonNull String filename) {
		try {
			importXml(stream, filename);
		} catch (Exception e) {
			UiUtils.showToastResId(activity, R.string.msg_cant_import);
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {}
		}
	}

	/**
	 * Opens a file chooser with folder buttons disabled; the chosen file goes to importFile.
	 */
	public void startImport() {
		new FileSelectHelper().showFileSelectDialog(activity,
				false, // folderMode
				false, // enableFolderButtons
				null, // start
				activity.getResources().getString(R.string.title_importxml_dialog_fileselect), // title
				null, // path, use default
				false, // showAll
				new XmlFileFilter(xmlHelper.getFileExtensions()), // file filter
				new FileSelectHelper.FileSelectListener() {
					@Override
					public void onCancelled() {
					}
					
					@Override
					@NonNull
					public File resolveNewFile(File currentDir, @NonNull String entered) {
						String filename = (entered.toLowerCase(UiUtils.getLocale(activity)).endsWith(".xml")) ? entered : entered + ".xml";
						return new File(currentDir + File.separator + filename);
					}

					@Override
					public void onFileSelected(@NonNull File f) {
						importFile(f);
					}

					@Override
					@Nullable
					public File createFolder(@Nullable File currentDir, @Nullable String newName) {
						if (currentDir == null || newName == null || newName.length() < 1) {
							return null;
						}
						File newDir = new File(currentDir.getAbsolutePath() + File.separator + newName);
						newDir.mkdirs();
						return newDir;
					}
				});
	}
	
	/**
	 * Accepts every directory so the chooser can navigate, and a file only when its lowercased
	 * name ends with one of the extensions. Null extensions mean ".xml" alone, and extensions are
	 * compared as given, so they must be lower case to match.
	 */
	class XmlFileFilter implements FileFilter {
		
		private String[] extensions;
		private Locale locale;
		
		public XmlFileFilter(String[] extensions) {
			super();
			this.extensions = extensions;
			if (this.extensions == null) {
				this.extensions = new String[] { ".xml" };
			}
			this.locale = UiUtils.getLocale(activity);
		}
		
		/**
		 * Rejects a null file and any path that is neither a directory nor a regular file.
		 */
		@Override
		public boolean accept(@Nullable File file) {
			boolean valid = false;
			if (file != null) {
				if (file.isDirectory()) {
					valid = true;
				} else {
					String name = file.getName().toLowerCase(locale);
					if (file.isFile()) {
						for (String ext : extensions) {
							if (name.endsWith(ext)) {
								return true;
							}
						}
					}
				}
			}
			return valid;
		}
	}
}
