/*
 * Fills list rows with each ApplicationInformation's description, name and logo, and opens that
 * entry's Google Play URL when any of those three views is tapped. getView inflates the row layout
 * only for a new row and caches its three views in a ViewHolder stored as the view's tag, so
 * recycled rows skip findViewById. Every tap handler captures the row position and calls
 * goToAppLink, which reads the same list that getCount and getItem use and starts an ACTION_VIEW
 * intent for it.
 */
package com.selvavan.ganeshpuja.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.libraryforotherappsdata.services.ApplicationInformation;
import com.selvavan.laxmipuja.android.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class LauchedApplicationListAdapter extends BaseAdapter {

	Context appContext;
	List<ApplicationInformation> launchedAppDtls;
	
	/**
	 * The list is stored by reference, so the adapter shows whatever that same list object holds
	 * when the view asks for rows.
	 */
	public LauchedApplicationListAdapter(Context con,List<ApplicationInformation> launchedAppDtls) {
		appContext = con;
		this.launchedAppDtls = launchedAppDtls;
	}

	@Override
	public int getCount() {
		return launchedAppDtls.size();
	}

	@Override
	public Object getItem(int position) {
		return launchedAppDtls.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Bitmap logoBitmap = null;
		ViewHolder holder;
		// A null convertView means the list has no row to recycle, so the layout is inflated and
		// its child views are looked up once here.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
			convertView = inflater.inflate(R.layout.launchedappitemdtls, parent, false);
			holder = new ViewHolder();
			holder.description = (TextView) convertView.findViewById(R.id.appDesc);
			holder.textViewName = (TextView) convertView.findViewById(R.id.appName);
			holder.imageviewLogopath = (ImageView) convertView.findViewById(R.id.appLogo);
			convertView.setTag(holder);
		} else {
			// Recycled rows reuse the holder from the tag; the texts, bitmap and listeners below
			// are all reset on every call so no data from the row's earlier position remains.
			holder = (ViewHolder)convertView.getTag();
		}
		
		if(holder.description !=  null)
		{
			holder.description.setText(String.valueOf(launchedAppDtls.get(position).getDesc()));
			// A new listener replaces the old one on each bind, so the captured position always
			// matches the data just shown.
			holder.description.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goToAppLink(position);
				}
			});
		}
		
		if(holder.textViewName !=  null)
		{
			holder.textViewName.setText(launchedAppDtls.get(position).getName());
			holder.textViewName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goToAppLink(position);
				}
			});
		}
		// The logo is decoded from bytes on every call, including recycled rows; if decoding fails
		// the bitmap stays null and the image view shows nothing.
		if(launchedAppDtls != null)
			logoBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(launchedAppDtls.get(position).getLogo_path_image()));
		if(holder.imageviewLogopath != null)
		{
			holder.imageviewLogopath.setImageBitmap(logoBitmap);
			holder.imageviewLogopath.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					goToAppLink(position);
				}
			});
			
		}
		return convertView;
	}
	
	public static class ViewHolder{

		public ImageView imageviewLogopath;
		public TextView description;
		public TextView textViewName;
	}
	
	private void goToAppLink(int pos) {
		// With no list or no entry there is nothing to open, and the method returns without
		// starting an activity.
		ApplicationInformation infoDtls = (launchedAppDtls!=null)?launchedAppDtls.get(pos):null;
		if(infoDtls!=null && appContext!=null) {
			// ACTION_VIEW on the parsed URL lets the system pick an app that handles the link.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(infoDtls.getGoogle_play_url()));
			appContext.startActivity(browserIntent);
		}
	}

}
