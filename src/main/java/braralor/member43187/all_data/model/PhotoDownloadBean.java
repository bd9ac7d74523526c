/*
 * Plain mutable holder with a getter and setter for each of five int fields and two String fields,
 * with no checks or derived values.
 */
package braralor.member43187.all_data.model;

public class PhotoDownloadBean {
	/**
	 * The ints start at 0 and the Strings at null, so an unset number looks the same as a stored
	 * 0.
	 */
	private int assemblyNo;
	private int partNo;
	private int photoversion;
	private int boothno;
	private int srno;
	private String vcardid;
	private String assemblyMapping;
	
	public int getAssemblyNo() {
		return assemblyNo;
	}
	public void setAssemblyNo(int assemblyNo) {
		this.assemblyNo = assemblyNo;
	}
	public int getPartNo() {
		return partNo;
	}
	public void setPartNo(int partNo) {
		this.partNo = partNo;
	}
	public int getPhotoversion() {
		return photoversion;
	}
	public void setPhotoversion(int photoversion) {
		this.photoversion = photoversion;
	}
	public int getBoothno() {
		return boothno;
	}
	public void setBoothno(int boothno) {
		this.boothno = boothno;
	}
	public int getSrno() {
		return srno;
	}
	public void setSrno(int srno) {
		this.srno = srno;
	}
	public String getVcardid() {
		return vcardid;
	}
	public void setVcardid(String vcardid) {
		this.vcardid = vcardid;
	}
	public String getAssemblyMapping() {
		return assemblyMapping;
	}
	public void setAssemblyMapping(String assemblyMapping) {
		this.assemblyMapping = assemblyMapping;
	}
	
	
	
}
