package au.com.albenia.checklist.models;

/**
 * One entry of the navigation drawer: its title and its icon's drawable id.
 */
public class ItemDrawer {

	String itemName;
	int imgResID;

	public ItemDrawer(String itemName, int imgResID) {
		this.itemName = itemName;
		this.imgResID = imgResID;
	}

	public String getItemName() {
		return itemName;
	}

	public int getImgResID() {
		return imgResID;
	}
}
