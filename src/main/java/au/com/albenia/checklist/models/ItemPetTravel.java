package au.com.albenia.checklist.models;

/**
 * One cell of the pet travels list: the pet travel's id with its pet's name and its travel's
 * date, from and to.
 */
public class ItemPetTravel {

	long petTravelId;
	String petName;
	String travelDate;
	String travelFrom;
	String travelTo;

	public long getPetTravelId() {
		return petTravelId;
	}

	public void setPetTravelId(long petTravelId) {
		this.petTravelId = petTravelId;
	}

	public String getPetName() {
		return petName;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public String getTravelFrom() {
		return travelFrom;
	}

	public void setTravelFrom(String travelFrom) {
		this.travelFrom = travelFrom;
	}

	public String getTravelTo() {
		return travelTo;
	}

	public void setTravelTo(String travelTo) {
		this.travelTo = travelTo;
	}
}
