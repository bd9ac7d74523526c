package braralor.member43187.all_data.model;

/**
 * A row of the languages table. name becomes BaseActivity.LANG_NAME, pref becomes LANG_PREF and labelColumn
 * is the labels column read for it.
 */
public class LanguageBean {

	private int id;
	private String description;
	private String name;
	private String pref;
	private String labelColumn;
	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPref() {
		return pref;
	}

	public void setPref(String pref) {
		this.pref = pref;
	}

	public String getLabelColumn() {
		return labelColumn;
	}

	public void setLabelColumn(String labelColumn) {
		this.labelColumn = labelColumn;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
