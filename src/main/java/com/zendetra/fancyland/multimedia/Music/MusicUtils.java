/*
 * Builds the fixed song catalogue once and formats millisecond times for display.
 */
package com.zendetra.fancyland.multimedia.Music;

import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    private static List<Song> songList;
    private static final String TAG = "MusicUtils";

    /**
     * Returns one shared static list, so every caller of getMusicData gets the same list instance.
     */
    public static List<Song> getMusicData() {
        if (null == songList) {
            songList = new ArrayList<>();
            String []mp3List=new String []{"Slow Mo","Race Car","Fortuna","First In Line","Horizon","Dream It Possible","Cry On My Shoulder","Count On Me","Why Would I Ever","Outside"};
            for (int i=0;i<mp3List.length;i++) {
            	String name = mp3List[i];
                Song song = new Song();
                song.setSong(name);
                // The path is an asset name relative to the assets root, which MusicService passes
                // to openFd.
                song.setPath(name+".mp3");
                songList.add(song);
            }
        }
        return songList;
    }

    /**
     * Formats as m:ss with minutes left unpadded, e.g. 125000 gives "2:05".
     */
    public static String formatTime(int millisecond){
        // Integer division drops leftover milliseconds, so 59999 gives 59 seconds and "0:59".
        int second = millisecond / 1000;
        int ss = second % 60;
        // Pads seconds below 10 with a zero, as in 65000 giving "1:05".
        if(ss < 10){
          return second/60 + ":0" + ss;
        }
        return second/60 + ":" + ss;

    }
}
