package au.com.albenia.checklist.models;

import au.com.albenia.checklist.ui.CellTransports;

/**
 * One cell of the pet travels list: the pet name, travel date, from and to of CellTransports,
 * with the id of the pet travel they belong to.
 */
public class ItemPetTravel extends CellTransports {

	long petTravelId;

	public long getPetTravelId() {
		return petTravelId;
	}

	public void setPetTravelId(long petTravelId) {
		this.petTravelId = petTravelId;
	}
}
