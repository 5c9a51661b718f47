/*
 * Plain holder linking one pet id to one travel id under its own petTravelId.
 */
package au.com.albenia.checklist.models;

/**
 * Stores the relationship between a pet and a travel
 */
public class PetTravel {

	/**
	 * Leaves all three ids at 0 until the setters are called.
	 */
	public PetTravel() {	
	}
	
	public PetTravel(long petTravelId, long petId, long travelId) {
		this.petTravelId = petTravelId;
		this.petId = petId;
		this.travelId = travelId;
	}

	long petTravelId;	
	long petId;
	long travelId;

	public long getPetTravelId() {
		return petTravelId;
	}

	public void setPetTravelId(long petTravelId) {
		this.petTravelId = petTravelId;
	}

	public long getPetId() {
		return petId;
	}

	public void setPetId(long petId) {
		this.petId = petId;
	}

	public long getTravelId() {
		return travelId;
	}

	public void setTravelId(long travelId) {
		this.travelId = travelId;
	}

		
}
