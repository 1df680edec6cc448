/*
 * Drives a music screen where a two-column song grid, transport buttons, a seek bar and a mode
 * selector control the static player in MusicService through its binder. Choosing or stepping a
 * track sets isSetMusic and loads the track asynchronously. Once it is loaded, refreshDuration
 * syncs the duration, the seek-bar range and the play icon, and starts or stops a 500 ms position
 * ticker together with a Visualizer. The Visualizer's FFT bytes are reduced to a level capped at
 * 255 and sent through BLEManager with the mode index chosen in the segmented control. Play mode,
 * song index and mode index are kept in UserDataUnit, and hiding the fragment stops playback and
 * clears isSetMusic.
 */
package com.zendetra.fancyland.multimedia.Music;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlItem;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;
import com.zendetra.fancyland.devicelist.BLEManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicPlayFragment extends Fragment implements View.OnClickListener{
    protected static final float FLIP_DISTANCE = 150;
    private static final String TAG = "PlayShowActivity";
    private Thread myThread;
    private SegmentedControlView musicSeg;
    private TextView songName;
    private TextView duration;
    private TextView playTime;
    public SeekBar seekBar;
    private RecyclerView recyclerView;
    private ImageButton playModelImageBtn;
    private ImageButton previous;
    private ImageButton play;
    private ImageButton next;

    private SongAdapter songAdapter;//adapter
    private List<Song> songList;

    private static final int UPDATE = 0;
    private int playModel = 0;   //播放模式 0 为顺序 1 为随机 2 为单曲
    private int sleepTime = 200;
    private int chaju = 25;

	private MusicService.MusicBinder binder;
	private MusicService musicService;
	private int musicDuration = 0;
	
	private int[] colorsUp;
	private int[] colorslow;
	private Visualizer mVisualizer;
	
	private int currentColorIndex = 0;
	private int currentLevel = 0;
	/**
	 * Guards completion handling, seeking, resuming after a drag and refreshDuration, so none of
	 * them touch the player until a track has been chosen; onHiddenChanged resets it to false.
	 */
	private boolean isSetMusic;//是否设置过音乐
    private Thread sendMusicThread;

	private Handler handlerPalye = new Handler(){
		@Override
		public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        int what = msg.what;
        }
	};
    /**
     * Receives the UPDATE ticks from MyThread and moves the time label and seek bar to the player
     * position in milliseconds, the same unit refreshDuration uses for the seek bar's max.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == UPDATE) {
                playTime.setText(MusicUtils.formatTime(MusicService.mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(MusicService.mediaPlayer.getCurrentPosition());
            }
        }
    };
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (MusicService.MusicBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
	private Thread playThread;
	boolean needSend = false;

 	/**
 	 * Uses the binder of a MusicService built here; the player it drives is the static
 	 * MusicService.mediaPlayer, so the completion listener set below applies to whatever track
 	 * that player holds.
 	 */
 	private void initPlayer(){
    	musicService = new MusicService();
    	binder = musicService.musicBinder;
        MusicService.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
				// A track that ends before any selection in this fragment is ignored, so the
				// player simply stays stopped.
				if(!isSetMusic){
					return;
				}
                int newPosition = 0;
                if (playModel == 0) {//顺序播放
                    binder.nextMusic();
                } else if (playModel == 2) {//单曲循环
                    // Single-track repeat reloads the saved index from the start instead of
                    // seeking back.
                    binder.setMediaPlayer(UserDataUnit.getInstance().getMisicPlayIndex(),true);
                } else if (playModel == 1) {//随机播放
                    // The random pick ranges over the whole list of 10 songs and may land on the
                    // track that just ended.
                    newPosition = new Random().nextInt(songList.size());
                    binder.setMediaPlayer(newPosition,true);
                }
            }
        });
        // hasLoadMusic is called from onPrepared, so the duration and the title are only read once
        // the new track can report them.
        binder.setOnMusicLoadedLisetiner(new MusicService.OnMusicLoadedLisetiner() {
            @Override
            public void hasLoadMusic(int position) {
                refreshDuration();
				getSongAdapter().notifyDataSetChanged();
                songName.setText(songList.get(position).getSong());
            }
        });
    }
	 
	 public void refreshView(){
		 if(musicSeg!=null){
			 musicSeg.setSelectedItem(UserDataUnit.getInstance().getMisicModeIndex());
		 }
	 }
    /**
     * Builds the adapter once over the shared song list; a tap on a cell marks a track as chosen
     * and loads and plays that position.
     */
    public SongAdapter getSongAdapter() {
		if(songAdapter==null){
			songAdapter = new SongAdapter(songList);
			songAdapter.setListener(new SongAdapter.MyItemClickListener() {
				@Override
				public void onItemClick(int postion) {
					isSetMusic = true;
					binder.setMediaPlayer(postion,true);
				}
			});
		}
		return songAdapter;
	}
	int preMax = 0;
	/**
	 * Built on first call and the same array returned afterwards; ten entries, the first and last
	 * both cyan.
	 */
	public int[] getColorsUp() {
		if(colorsUp==null){
			colorsUp = new int[]{Color.CYAN,Color.rgb(219,112,147),Color.YELLOW,Color.rgb(255,131,8),Color.GREEN,
					Color.MAGENTA,
					Color.rgb(254,67, 101),
					Color.rgb(255,215,0),
					Color.rgb(254,157, 152),
					Color.CYAN};

		}
		return colorsUp;
	}
	/**
	 * Built lazily like getColorsUp and holds eight colours.
	 */
	public int[] getColorslow() {
		if (colorslow==null) {
			colorslow = new int[]{
					Color.GREEN,
					Color.rgb(90,40,20),
					Color.BLUE,
					Color.rgb(40,90,20),
					Color.RED,
					Color.rgb(20,40,90),
					Color.rgb(90,20,40),
					Color.rgb(20,90,40)};
		}
		return colorslow;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_music_play, container, false);
    	songList = MusicUtils.getMusicData();
        songName = (TextView) view.findViewById(R.id.playing_song);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        playTime = (TextView) view.findViewById(R.id.playing_time);
        duration = (TextView) view.findViewById(R.id.playing_duration);
        previous = (ImageButton) view.findViewById(R.id.playing_previous);
        play = (ImageButton) view.findViewById(R.id.playing_play);
        playModelImageBtn = (ImageButton) view.findViewById(R.id.playModeImgView);
        next = (ImageButton) view.findViewById(R.id.playing_next);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
		// The view-building code and initPlayer both go through getSongAdapter, so they share one
		// adapter instance.
		recyclerView.setAdapter(getSongAdapter());
        getSongAdapter().notifyDataSetChanged();
        playModelImageBtn.setOnClickListener(this);
        previous.setOnClickListener(this);
        play.setOnClickListener(this);
        next.setOnClickListener(this);
        // Must come after playModelImageBtn is found, because setPlayModel sets that button's
        // icon.
        setPlayModel(UserDataUnit.getInstance().getMisicPlayModel());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is true only for user drags, so the ticker's own setProgress calls do not seek
                // the player in a loop.
                if (b && isSetMusic) {
                    MusicService.mediaPlayer.seekTo(i);
                    refreshDuration();
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses for the whole drag and restarts in onStopTrackingTouch only when
                // a track has been chosen.
                MusicService.mediaPlayer.pause();
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isSetMusic) {
                    startPlayerTimeUpDateThreat();
                    play.setImageResource(R.drawable.music_pause);
                    MusicService.mediaPlayer.start();
                }
            }
        });

		musicSeg = (SegmentedControlView) view.findViewById(R.id.musicModeSeg);

		List datas = new ArrayList<SegmentedControlItem>();
		// Creates four segments labelled 1 to 4; the tapped position, 0 to 3, is stored and later
		// sent as the mode in sendMusicLevel.
		for (int i = 1; i < 5; i++) {
			datas.add(new SegmentedControlItem(getString(R.string.Model)+" "+i));
		}
		musicSeg.addItems(datas);
		musicSeg.setSelectedItem(UserDataUnit.getInstance().getMisicModeIndex());
		musicSeg.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
			@Override
			public void onItemClick(SegmentedControlItem item, int pos) {
				UserDataUnit.getInstance().setMisicModeIndex(pos);
			}
		});
        // Runs last because the loaded callback it installs writes to songName and refreshes the
        // adapter.
        initPlayer();
        return view;
    }
    private int upColorIndex = 0;

    public void setPlayModel(int playModel) {
        this.playModel = playModel;
        // Wraps any value of 3 or more to sequential, so onClick's ++playModel cycles 0, 1, 2, 0.
        if (this.playModel >= 3)
            this.playModel = 0;
        switch (this.playModel) {
            case 0:
                playModelImageBtn.setImageResource(R.drawable.music_shunxu);
                break;
            case 1:
                playModelImageBtn .setImageResource(R.drawable.music_shuiji);
                break;
            case 2:
                playModelImageBtn.setImageResource(R.drawable.music_danqu);
                break;
        }
        // Stores the normalised value, so the next onCreateView restores the same mode.
        UserDataUnit.getInstance().setMisicPlayModel(this.playModel );
    }
 
    @Override
    public void onStart() {
        super.onStart();
    }
   
    boolean isUp = false;
    /**
     * The Visualizer needs RECORD_AUDIO; without it this asks for it with request code 1 and
     * returns false, and onRequestPermissionsResult calls startPlayerTimeUpDateThreat again once
     * every result is granted.
     */
    private boolean checkisGetPromistion() {
        int checkPermissionRet = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
        if (checkPermissionRet != PackageManager.PERMISSION_GRANTED) {//返回-1时权限未被允许
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return false;
        }
		return true; 
	}
    private void startPlayerTimeUpDateThreat() {
        // Starts at most one ticker; a repeat call while the ticker is running only re-enables the
        // Visualizer.
        if (myThread == null) {
            myThread = new Thread(new MyThread());
            myThread.start();
        }
        
        
        if(mVisualizer==null) {
        	if(checkisGetPromistion()) {
            	// The Visualizer is tied to the player's current audio session, which is why
            	// stopPlayerTimeUpDateThreat releases it and a later start builds a new one.
            	mVisualizer = new Visualizer(MusicService.mediaPlayer.getAudioSessionId());
            	// Index 0 of getCaptureSizeRange is the smallest allowed capture size, so each
            	// callback gets the fewest bytes to scan.
            	mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]); 
            	mVisualizer.setDataCaptureListener( 
            	        new Visualizer.OnDataCaptureListener() { 
            	            public void onWaveFormDataCapture(Visualizer visualizer, 
            	                    byte[] bytes, int samplingRate) { 
            	                updateVisualizer(bytes); 
            	            } 
            	 
            	            public void onFftDataCapture(Visualizer visualizer, 
            	                    byte[] bytes, int samplingRate) { 
            	                updateVisualizer(bytes); 
            	            } 
            	        }, Visualizer.getMaxCaptureRate() / 2, false, true); 
        	}else {
        		// Without the permission nothing is enabled; the ticker started above keeps
        		// running.
        		return;
        	}
        }
		if (mVisualizer != null) {
                mVisualizer.setEnabled(true);
            }
    } 
    /**
     * Both this and startPlayerTimeUpDateThreat check for null first, so repeated stops or starts
     * are harmless.
     */
    private void stopPlayerTimeUpDateThreat() {
        if (myThread != null) {
            myThread.interrupt();
            myThread = null;
        }
		removeMusicThread();
		if (mVisualizer != null) {
			mVisualizer.setEnabled(false);
			mVisualizer.release();
			mVisualizer = null;
		}
}
	/**
	 * Takes the largest signed byte, at least 0 and at most 127, doubles it and sends it only
	 * after a jump of more than 70 from the last value sent.
	 */
	private void updateVisualizer(byte[] bytes) {
		int max = 0;
		for (byte data : bytes) {
			Log.d("mVisualizer" ,""+data);
			if(data>max){
				max = data;
			}
		}
		max = max *2;
		// Example: preMax 0 and a peak byte of 50 give 100, which is outside 0±70, so 100 is
		// stored and sent; a next peak of 60 gives 120, within 100±70, so nothing is sent.
		if(preMax-70>max||preMax+70<max){
			preMax = max;
		}else{
			return;
		}
		if(max>255){
			max = 255;
		}
		Log.d("max:" ,""+max);
		// Sends the mode index from the segmented control together with the level.
		BLEManager.getInstance().sendMusicLevel(UserDataUnit.getInstance().getMisicModeIndex(),max);
	}

	private void removeMusicThread() {
    	if(sendMusicThread!=null){
    		sendMusicThread.interrupt();
    		sendMusicThread = null;
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array, as when the request is cancelled, does nothing, and any single
		// denial also stops before the start.
		if (grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					return;
				}
			}
			startPlayerTimeUpDateThreat();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.playModeImgView:
				// Pre-increment passes the next mode; setPlayModel then wraps 3 back to 0.
				setPlayModel(++playModel);
				break;
			case R.id.playing_next:
				this.binder.nextMusic();
				isSetMusic = true;
				// Shows the play icon until the new track loads and refreshDuration sets the icon
				// from the player's real state.
				play.setImageResource(R.drawable.music_play);
				break;
			case R.id.playing_play:
				// Once a track is chosen the button toggles, and the icon and ticker follow the
				// state playMusic leaves the player in.
				if (this.isSetMusic) {
					this.binder.playMusic();
					if (MusicService.mediaPlayer.isPlaying()) {
						startPlayerTimeUpDateThreat();
						play.setImageResource(R.drawable.music_pause);
					} else {
						stopPlayerTimeUpDateThreat();

						play.setImageResource(R.drawable.music_play);
					}
				} else {
					// The first press loads the last saved index rather than resuming, since the
					// shared player may hold nothing prepared.
					binder.setMediaPlayer(UserDataUnit.getInstance().getMisicPlayIndex(),true);
					this.isSetMusic = true;
					startPlayerTimeUpDateThreat();
					play.setImageResource(R.drawable.music_pause);
				}
				break;
			case R.id.playing_previous:
				this.isSetMusic = true;
				this.binder.previousMusic();
				break;
		}

	}

    /**
     * Returns early when no track is chosen or the duration is 0; the view updates are posted
     * through duration so they run on that view's UI thread.
     */
    private void refreshDuration() {
		if(!isSetMusic){
			return ;
		}
        musicDuration = MusicService.mediaPlayer.getDuration();
		if(musicDuration==0){
			return;
		}
		duration.post(new Runnable() {
			@Override
			public void run() {
				String total = MusicUtils.formatTime(MusicService.mediaPlayer.getDuration());
				duration.setText(total);
				// The max is in milliseconds, matching the positions the ticker writes and the
				// values onProgressChanged passes to seekTo.
				seekBar.setMax(musicDuration);
				if (MusicService.mediaPlayer.isPlaying()) {
					startPlayerTimeUpDateThreat();
					play.setImageResource(R.drawable.music_pause);
				} else {
					stopPlayerTimeUpDateThreat();
					play.setImageResource(R.drawable.music_play);
				}

			}
		});

    }

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden){
			if(isSetMusic){
				// Stops the shared player, which has to be reset and prepared again before it can
				// play; isSetMusic is cleared below, so the next start goes through setMediaPlayer.
				MusicService.mediaPlayer.stop();
			}
			if(mVisualizer!=null){
				mVisualizer.setEnabled(true);
				mVisualizer.release();
				mVisualizer = null;
			}
			// Runs while isSetMusic is still true, so the posted update sees the stopped player
			// and shows the play icon.
			refreshDuration();
			stopPlayerTimeUpDateThreat();
			isSetMusic = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the ticker and releases the Visualizer so neither outlives the fragment.
		stopPlayerTimeUpDateThreat();
	}
	/**
	 * Posts an UPDATE every 500 ms until interrupted; an interrupt during sleep throws and breaks
	 * the loop, and one between sleeps ends it at the loop check.
	 */
	private class MyThread implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
            	if(MusicService.mediaPlayer==null) continue;
                Message message = new Message();
                message.what = UPDATE;
                handler.sendMessage(message);
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    break;
                }
            }
        }
    }
	
	 /**
	  * Posts UPDATE to handlerPalye every 50 ms until interrupted, with the same exit rules as
	  * MyThread.
	  */
	 private class PlayThread implements Runnable {
	        @Override
	        public void run() {
	            while (!Thread.currentThread().isInterrupted()) {
                if (MusicService.mediaPlayer == null) continue;
                Message message = new Message();
                message.what = UPDATE;
	            	handlerPalye.sendMessage(message);
	                try {
	                    Thread.sleep(50);
	                } catch (Exception e) {
	                    break;
            }
	        }
        }
    }
 
}
