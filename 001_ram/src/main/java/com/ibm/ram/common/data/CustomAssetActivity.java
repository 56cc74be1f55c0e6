package com.ibm.ram.common.data;

/**
 * A custom activity recorded by a client on an asset.
 */
public class CustomAssetActivity extends AssetActivity {

	/**
	 * A long with no unit or range fixed here. It is 0 until set.
	 */
	private long numberData;
	private String label;
	private String description;

	/** @return the number data */
	public long getNumberData() {
		return numberData;
	}

	/** @param numberData the number data */
	public void setNumberData(long numberData) {
		this.numberData = numberData;
	}

	/** @return the label */
	public String getLabel() {
		return label;
	}

	/** @param label the label */
	public void setLabel(String label) {
		this.label = label;
	}

	/** @return the description */
	public String getDescription() {
		return description;
	}

	/** @param description the description */
	public void setDescription(String description) {
		this.description = description;
	}
}
