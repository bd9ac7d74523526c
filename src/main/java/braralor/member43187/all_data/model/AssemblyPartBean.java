/*
 * Identifies one part of an assembly's voter list by assembly number and part number, with its
 * data and photo version numbers and a description. DeleteVotersActivity lists these through an
 * ArrayAdapter, so toString is the text each row and the confirm dialog show.
 */
package braralor.member43187.all_data.model;

/**
 * A part of an assembly's voter list, as downloaded or as offered by the server.
 */
public class AssemblyPartBean {

	private int assemblyno;
	private int partno;
	private int dataversion;
	private int photoversion;
	private String description;

	public int getAssemblyno() {
		return assemblyno;
	}

	public void setAssemblyno(int assemblyno) {
		this.assemblyno = assemblyno;
	}

	public int getPartno() {
		return partno;
	}

	public void setPartno(int partno) {
		this.partno = partno;
	}

	public int getDataversion() {
		return dataversion;
	}

	public void setDataversion(int dataversion) {
		this.dataversion = dataversion;
	}

	public int getPhotoversion() {
		return photoversion;
	}

	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		// Example: assembly 12, part 3 and description "Ward" give "12 - 3 : Ward". A null
		// description prints as "null".
		return assemblyno + " - " + partno + " : " + description;
	}

}
