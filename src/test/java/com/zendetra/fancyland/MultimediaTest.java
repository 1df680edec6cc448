/*
 * Exercises the three pages of the multimedia tab, music, phone mic and device mic, checking
 * playback, the frames sent with command 0x09 or 0x08, and the settings kept. Pages are switched
 * through the segmented control, and children reads the tab's child fragments so a test can reach
 * a page's view or, through reflection, the music page's Visualizer. ShadowVisualizer and
 * ShadowAudioRecord sources feed fixed data, so the levels sent are predictable.
 */
package com.zendetra.fancyland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Visualizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.multimedia.Music.MusicPlayFragment;
import com.zendetra.fancyland.multimedia.Music.MusicService;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultimediaTest extends AppHarness {

    /** Opens the multimedia tab at the given segment and returns that page's view. */
    private View segment(int index) {
        View tab = tab(4);
        ((ViewGroup) tab.findViewById(R.id.pickerSegmentedControl)).getChildAt(index).performClick();
        idle();
        // The page's fragment is looked up by the same index as the segment, which relies on the
        // pages having been added in segment order.
        return children().get(index).getView();
    }

    /** The multimedia tab's pages, in the order they were added. */
    private List<Fragment> children() {
        // The multimedia tab is the fragment tagged tab4 in the activity's fragment manager.
        return activity.getSupportFragmentManager().findFragmentByTag("tab4").getChildFragmentManager().getFragments();
    }

    @Test
    public void musicPlaysTheBundledSongsAndSendsVisualizerPeaks() throws Exception {
        View page = segment(0);
        // Ten bundled songs are listed; musicModeSeg child 2 is picked before playing.
        assertEquals(10, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((ViewGroup) page.findViewById(R.id.musicModeSeg)).getChildAt(2).performClick();

        page.findViewById(R.id.playing_play).performClick();
        idle();
        assertTrue(MusicService.mediaPlayer.isPlaying());
        // The first song is one minute long.
        assertEquals("Slow Mo", text(page, R.id.playing_song));
        assertEquals("1:00", text(page, R.id.playing_duration));

        page.findViewById(R.id.playing_next).performClick();
        idle();
        // Next and previous move one song each way, ending back on the first.
        assertEquals("Race Car", text(page, R.id.playing_song));
        page.findViewById(R.id.playing_previous).performClick();
        idle();
        assertEquals("Slow Mo", text(page, R.id.playing_song));

        SeekBar seekBar = page.findViewById(R.id.seekBar);
        // A tap at half width on a one-minute song puts progress near 30 000 ms; the range 20 000
        // to 40 000 allows for padding, and the player must have been sought to the same point.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, 5);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, 5);
        idle();
        assertEquals(seekBar.getProgress(), MusicService.mediaPlayer.getCurrentPosition());
        assertTrue(seekBar.getProgress() > 20_000 && seekBar.getProgress() < 40_000);

        // Every FFT byte set to 100 produces the frame checked below; triggerDataCapture delivers
        // one capture to the listener.
        visualizer().setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 100);
                return Visualizer.SUCCESS;
            }
        });
        visualizer().triggerDataCapture();
        assertFrame(0x7E, 0x09, 2, 0x00, 200);

        page.findViewById(R.id.playing_play).performClick();
        idle();
        assertFalse(MusicService.mediaPlayer.isPlaying());

        // From here any MediaPlayer call in a wrong state fails the test, so switching to the mic
        // page and back must leave the player able to play again.
        shadowOf(MusicService.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        segment(1);
        segment(0);
        page.findViewById(R.id.playing_play).performClick();
        idle();
        assertTrue(MusicService.mediaPlayer.isPlaying());
        AtomicBoolean released = new AtomicBoolean();
        // A source that only records release lets the test see that destroying the activity
        // releases the visualizer.
        visualizer().setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public void release() {
                released.set(true);
            }
        });
        controller.pause().stop().destroy();
        assertTrue(released.get());
    }

    private ShadowVisualizer visualizer() throws Exception {
        // Reads the private mVisualizer field of the music page fragment by reflection and returns
        // its shadow.
        Field field = MusicPlayFragment.class.getDeclaredField("mVisualizer");
        field.setAccessible(true);
        return Shadow.extract((Visualizer) field.get(children().get(0)));
    }

    @Test
    public void playModeCyclesThroughOrderRandomAndSingleAndIsKept() throws Exception {
        View page = segment(0);
        // Each tap advances the play mode: one tap gives 1, three give 0 again, and the result
        // survives a reload.
        page.findViewById(R.id.playModeImgView).performClick();
        assertEquals(1, UserDataUnit.getInstance().getMisicPlayModel());
        page.findViewById(R.id.playModeImgView).performClick();
        page.findViewById(R.id.playModeImgView).performClick();
        newProcess();
        assertEquals(0, UserDataUnit.getInstance().getMisicPlayModel());
    }

    @Test
    public void phoneMicRecordsWhileShownAndSendsLevelsScaledBySensitivity() {
        // Every read fills the buffer with 1000, so each level computed from it is constant.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                Arrays.fill(audioData, offset, offset + size, (short) 1000);
                return size;
            }
        });
        View page = segment(1);
        // Showing the mic page starts recording; after 450 ms a level of 100 has been sent at the
        // default sensitivity.
        idleFor(450);
        assertFrame(0x7E, 0x09, 0, 0x00, 100);

        FCSlider sensitivity = page.findViewById(R.id.speedSlider);
        drag(sensitivity, sensitivity.getWidth() / 2f, 10, sensitivity.getWidth() / 2f, 10);
        int value = (int) sensitivity.getValue();
        // The sensitivity is stored at once, and with the constant input the next level sent
        // equals it.
        assertEquals(value, UserDataUnit.getInstance().getMicModelSensitivity());
        idleFor(60);
        assertFrame(0x7E, 0x09, 0, 0x00, value);

        // Leaving the page stops the sends: no frame arrives in 500 ms.
        segment(0);
        int frames = strip.frames.size();
        idleFor(500);
        assertEquals(frames, strip.frames.size());

        segment(1);
        // Destroying the activity while the mic page is shown stops them too.
        controller.pause().stop().destroy();
        frames = strip.frames.size();
        idleFor(500);
        assertEquals(frames, strip.frames.size());
    }

    @Test
    public void deviceMicModelAndSensitivitySendAndAreKept() throws Exception {
        View page = segment(2);
        RecyclerView models = page.findViewById(R.id.recyclerView);
        // There are eight device mic models; model 3 is sent with sensitivity 100 as command 0x08.
        assertEquals(8, models.getAdapter().getItemCount());
        models.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.contentView).performClick();
        assertFrame(0x7E, 0x08, 3, 100, 0x00);

        FCSlider sensitivity = page.findViewById(R.id.speedSlider);
        drag(sensitivity, sensitivity.getWidth() / 2f, 10, sensitivity.getWidth() / 2f, 10);
        int value = (int) sensitivity.getValue();
        // The sensitivity goes in the fourth byte, next to the chosen model.
        assertFrame(0x7E, 0x08, 3, value, 0x00);
        newProcess();
        assertEquals(3, UserDataUnit.getInstance().getDeviceMicModelIndex());
        assertEquals(value, UserDataUnit.getInstance().getDeviceMicModelSensitivity());

        // After the activity is recreated the tab still has exactly three pages, and the device
        // mic list is rebuilt with eight models.
        recreate();
        page = segment(2);
        assertEquals(3, children().size());
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
