/*
 * Started service that plays the raw background track on a loop, creating and starting the player
 * on the first start request and stopping and releasing it in onDestroy. onBind returns null, so
 * the service cannot be bound.
 */
package com.nordatec.game.center.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.magic.winner.ayx.R;

public class MusicServer extends Service 
{
	public MediaPlayer mediaPlayer;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try
		{
			if(mediaPlayer != null)
			{
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		}
		catch(Throwable e)
		{
			
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try
		{
			// The null check lets repeated start requests reuse the track that is already playing.
			if(mediaPlayer == null)
			{
				mediaPlayer = MediaPlayer.create(MusicServer.this, R.raw.bg_music);
				mediaPlayer.setLooping(true);
				mediaPlayer.start();
			}
		}
		catch(Throwable e)
		{
			
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
