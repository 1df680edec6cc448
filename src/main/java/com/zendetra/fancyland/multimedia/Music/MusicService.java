/*
 * Holds one static MediaPlayer shared by every instance and code that uses it, and exposes a
 * binder that loads songs from the app's assets by list index, toggles play and pause, and steps
 * forward or back with wrap-around. The current index lives in UserDataUnit: setMediaPlayer saves
 * it, and nextMusic and previousMusic read it. Loading is asynchronous, and once prepared the
 * player starts or pauses and notifies the registered OnMusicLoadedLisetiner with the position.
 */
package com.zendetra.fancyland.multimedia.Music;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.zendetra.fancyland.MyApplication;
import com.zendetra.fancyland.UserDataUnit;

import java.io.IOException;
import java.util.List;

public class MusicService extends Service {
    private static final String TAG = "MusicService";
    public MusicBinder musicBinder = new MusicBinder();
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    private AssetManager assetManager;


    /**
     * Only one loaded listener is held; a later setOnMusicLoadedLisetiner call replaces the
     * earlier one.
     */
    public class MusicBinder extends Binder {
        private OnMusicLoadedLisetiner onMusicLoadedLisetiner;

        public void setOnMusicLoadedLisetiner(OnMusicLoadedLisetiner setOnMusiceLoadedListener) {
            onMusicLoadedLisetiner = setOnMusiceLoadedListener;
        }
        public List<Song> getSongList() {
            if (songList == null) {
                songList = MusicUtils.getMusicData();
            }
            return songList;
        }

        private List<Song> songList = MusicUtils.getMusicData();


        /**
         * Saves the index before loading, so it stays stored even when openFd throws and the
         * IOException is only printed.
         */
        public void setMediaPlayer(final int position,final boolean isPlay) {
            try {
                UserDataUnit.getInstance().setMisicPlayIndex(position);
                mediaPlayer.reset();
                assetManager = MyApplication.getContext().getAssets();
                    String path = getSongList().get(position).getPath();
                    AssetFileDescriptor afd = assetManager.openFd(path);
                    mediaPlayer.reset();
                    // Assets are packed inside the app file, so the source is the shared
                    // descriptor plus this asset's start offset and length.
                    mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                    afd.close();
                    // Returns at once; onPrepared below does the start or pause and then the
                    // callback.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            if(isPlay){
                                mediaPlayer.start();
                            }else{
                                mediaPlayer.pause();
                            }
                            if (onMusicLoadedLisetiner != null) {
                                onMusicLoadedLisetiner.hasLoadMusic(position);
                            }
                        }
                    });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void playMusic() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }else{
                setMediaPlayer(UserDataUnit.getInstance().getMisicPlayIndex(),true);
            }
        }

        public void nextMusic() {
            if (mediaPlayer != null) {
                //判断单前的位置
                int position = UserDataUnit.getInstance().getMisicPlayIndex();
                // Wraps from the last index to 0; with 10 songs, index 9 goes to 0.
                if (position == getSongList().size() - 1) {
                    position = 0;
                } else {
                    position++;
                }
                setMediaPlayer(position,true);
            }
        }

        public void previousMusic() {
            if (mediaPlayer != null) {
                int position = UserDataUnit.getInstance().getMisicPlayIndex();
                // At index 0 the size is taken and decremented below, so with 10 songs 0 goes to
                // 9.
                if (position == 0) {
                    position = getSongList().size();
                }
                position--;
                setMediaPlayer(position,true);
            }
        }
    }

    public interface OnMusicLoadedLisetiner {
        void hasLoadMusic(int position);
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returns the same binder for every bind.
        return musicBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static player is released and replaced, so a later instance that shares it can play.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
        stopForeground(true);
    }

}
