/*
 * Plain holder for one requirement row of a pet travel: an id, a name, a status string, two date
 * strings and an optional status image, all readable and replaceable through getters and setters.
 */
package au.com.albenia.checklist.models;

import android.graphics.drawable.Drawable;

/**
 * Contains each pet travel requirement for a specific travel
 */
public class ItemPetTravelRequirement {

	long petTravelReqId;
	String nameRequirement;
	/**
	 * GridViewAdapterRequirements treats the exact string "0" as pending and any other value as
	 * done.
	 */
	String status;
	/**
	 * May be null; GridViewAdapterRequirements then shows today's date without changing this
	 * field.
	 */
	String dateCompletion;
	String dateReminder;
	/**
	 * Not set by the constructor, so it stays null until setImageStatus is called.
	 */
	Drawable imageStatus;
	
	public ItemPetTravelRequirement(long petTravelReqId, String nameRequirement, String status, String dateCompletion,
			String dateReminder) {
		this.petTravelReqId = petTravelReqId;
		this.nameRequirement = nameRequirement;
		this.status = status;
		this.dateCompletion = dateCompletion;
		this.dateReminder = dateReminder;
	}

	public long getPetTravelReqId() {
		return petTravelReqId;
	}

	public void setPetTravelReqId(long petTravelReqId) {
		this.petTravelReqId = petTravelReqId;
	}

	public String getNameRequirement() {
		return nameRequirement;
	}

	public void setNameRequirement(String nameRequirement) {
		this.nameRequirement = nameRequirement;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDateCompletion() {
		return dateCompletion;
	}

	public void setDateCompletion(String dateCompletion) {
		this.dateCompletion = dateCompletion;
	}

	public String getDateReminder() {
		return dateReminder;
	}

	public void setDateReminder(String dateReminder) {
		this.dateReminder = dateReminder;
	}

	public Drawable getImageStatus() {
		return imageStatus;
	}

	public void setImageStatus(Drawable imageStatus) {
		this.imageStatus = imageStatus;
	}

	
}
