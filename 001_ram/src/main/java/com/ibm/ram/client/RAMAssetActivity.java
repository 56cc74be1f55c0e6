/*
 * Presents one activity recorded against an asset as a read-only view. Asset details are read from
 * the owning RAMAsset and activity details from the wrapped Activity on each call, while every
 * setter throws a RAMRuntimeException with the same localized read-only message. The dirty flag is
 * package-level state that only the constructor and setDirty change.
 */
package com.ibm.ram.client;

import com.ibm.ram.common.data.Activity;
import com.ibm.ram.common.data.AssetActivity;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.bundles.ClientMessages;

public class RAMAssetActivity extends AssetActivity {

	/**The internal service object.**/
	private Activity fAssetActivity;
	/**the front end asset object**/
	private RAMAsset fAsset; 
	/**tracks if this object has been changed**/
	private boolean fDirty = false;
	
	/**
	 * Neither argument is checked, so a null asset or activity surfaces later as a
	 * NullPointerException from the matching getters; the dirty value is stored as given.
	 */
	RAMAssetActivity(RAMAsset asset, Activity assetActivity, boolean dirty){
		this.fAsset = asset;
		fAssetActivity = assetActivity;
		fDirty = dirty;
	}
	
	Activity getInternalAssetActivity() {
		return fAssetActivity;
	}
	
	/**
	 * No public method of this class changes the flag, because every setter throws before touching
	 * any state.
	 */
	boolean isDirty(){
		return fDirty;
	}
	
	void setDirty(boolean dirty){
		fDirty = dirty;
	}
	
	public RAMAsset getRAMAsset(){
		return fAsset;
	}
	
	/**
	 * GUID and version come from the asset's identification at call time, so they follow the
	 * RAMAsset rather than any value stored with the activity.
	 */
	public String getAssetGUID() {		
		return fAsset.getIdentification().getGUID();
	}

	public String getAssetName() {
		return fAsset.getName();
	}

	public String getAssetVersion() {
		return fAsset.getIdentification().getVersion();
	}
	
	/**
	 * Asset fields are fixed by the owning asset, so this setter and the other asset setters
	 * always throw.
	 */
	public void setAssetGUID(String assetGuid) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}
	
	public void setAssetName(String assetName) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}
	
	public void setAssetVersion(String assetVersion) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);	
	}

	/**
	 * Each activity getter delegates directly to the wrapped Activity, so results follow that
	 * object and nothing is cached here.
	 */
	public long getActivityId() {
		return fAssetActivity.getActivityId();
	}

	public String getName() {
		return fAssetActivity.getName();
	}

	public String getTarget() {
		return fAssetActivity.getTarget();
	}

	public String getTargetURL() {
		return fAssetActivity.getTargetURL();
	}

	public long getTimestamp() {
		return fAssetActivity.getTimestamp();
	}

	public int getTypeId() {
		return fAssetActivity.getTypeId();
	}

	public UserInformation getUser() {
		return fAssetActivity.getUser();
	}
	

	/**
	 * Activity fields are likewise immutable through this view, and each setter throws the same
	 * read-only exception.
	 */
	public void setActivityId(long activityId) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setName(String name) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setTarget(String target) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setTargetURL(String url) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setTimestamp(long timestamp) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setTypeId(int typeId) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

	public void setUser(UserInformation user) {
		throw new RAMRuntimeException(ClientMessages.getString("RAMAssetActivity.RAM_ASSET_ACTIVITIES_ARE_READ_ONLY"),true);
	}

}
