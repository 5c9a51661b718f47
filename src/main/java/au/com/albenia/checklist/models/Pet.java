/*
 * Carries one pets-table row; each setter stores its argument unchanged, and the package-private
 * fields give the only read access shown.
 */
package au.com.albenia.checklist.models;

/**
 * A row of the pets table.
 */
public class Pet {

	long petId;
	String name;
	String age;
	String gender;
	String kind;
	String notes;

	public void setPetId(long petId) {
		this.petId = petId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}
