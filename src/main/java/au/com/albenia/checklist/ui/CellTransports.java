package au.com.albenia.checklist.ui;

/**
 * Stores all travel record details for a particular pet so the ui can display them
 */
public class CellTransports {

	public CellTransports() {
	}

	/**
	 * Plain holder of display strings for one travel cell; no parsing or validation is done on the
	 * date or places.
	 */
	public CellTransports(String petName, String travelDate,
			String travelFrom, String travelTo) {
		this.sPetName = petName;
		this.sTravelDate = travelDate;
		this.sTravelFrom = travelFrom;
		this.sTravelTo = travelTo;
		
	}
	String sPetName;
	String sTravelDate;
	String sTravelFrom;
	String sTravelTo;
	
	/** 
	 * The name of the pet.
	 * 
	 * @return the pet name
	 */
	
	public String getPetName() {
		return sPetName;
	}

	public void setPetName(String name) {
		this.sPetName = name;
	}

	/**
	 * The travel date of the pet.
	 * 
	 * @return the travel date
	 */

	public String getTravelDate() {
		return sTravelDate;
	}

	public void setTravelDate(String travelDate) {
		this.sTravelDate = travelDate;
	}

	/** The from field of the travel.
	 * 
	 * @return the from
	 */

	public String getTravelFrom() {
		return sTravelFrom;
	}

	public void setTravelFrom(String travelFrom) {
		this.sTravelFrom = travelFrom;
	}

	/**
	 * The To field of the travel.
	 * 
	 * @return the to
	 */

	public String getTravelTo() {
		return sTravelTo;
	}

	public void setTravelTo(String travelTo) {
		this.sTravelTo = travelTo;
	}

}
