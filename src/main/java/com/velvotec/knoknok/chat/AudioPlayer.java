/*
 * One shared instance drives playback and recording through two fields, each paired with one
 * pending callback. Starting playback or recording first stops the current playback. Every stop,
 * natural end or failure gives the pending callback one onCompletion(boolean) and clears it. mPath
 * is shared by both sides, so it holds whichever file was started last.
 */
package com.velvotec.knoknok.chat;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.velvotec.common.AppGlobals;
import com.velvotec.knoknok.common.utils.PathUtils;

/**
 * Plays one sound file at a time with MediaPlayer and records a voice note with MediaRecorder.
 * getPath() is the file last played or recorded.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;
    private Callback mPlayCallback;
    private Callback mRecordCallback;
    private String mPath;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void startPlay(String path, Callback callback) {
        // The clip being replaced reports false before the new callback is stored.
        stopPlay();
        mPath = path;
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(path);
            // The natural end of a clip is the only path that reports true.
            mPlayer.setOnCompletionListener(mp -> stopPlay(true));
            // prepare() is synchronous and reads the file on the calling thread.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            // A failure anywhere from setDataSource to start releases the player and reports false
            // to the new callback.
            stopPlay(false);
        }
    }

    /**
     * A stopped clip reports onCompletion(false) to the callback of its startPlay.
     */
    public void stopPlay() {
        stopPlay(false);
    }

    private void stopPlay(boolean success) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // The callback is cleared before it is called. A callback that starts another clip
        // therefore keeps its new callback and is not called a second time.
        Callback callback = mPlayCallback;
        mPlayCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        // False once the player is released, which happens at the end of a clip and on every stop.
        return mPlayer != null && mPlayer.isPlaying();
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Duration in milliseconds, 0 when the file cannot be read.
     */
    public int getDuration(String path) {
        MediaPlayer player = new MediaPlayer();
        // Uses its own player, so current playback is not disturbed; the finally block releases it
        // on both paths.
        try {
            player.setDataSource(path);
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            return 0;
        } finally {
            player.release();
        }
    }

    /**
     * Records into a new file (getPath()); the callback gets true once stopRecord saved it.
     */
    public void startRecord(Callback callback) {
        // Any playback is stopped first, and its callback gets false.
        stopPlay();
        mRecordCallback = callback;
        mPath = PathUtils.INSTANCE.getChatVoice(AppGlobals.INSTANCE.getApplication(),
                String.valueOf(System.currentTimeMillis()));
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AAC audio in an ADTS stream.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            stopRecord(false);
        }
    }

    public void stopRecord() {
        // Without a recorder (never started, or already failed and cleared), the result is false.
        boolean success = mRecorder != null;
        try {
            if (mRecorder != null) {
                mRecorder.stop();
            }
        } catch (Exception e) {
            // stop() throws when nothing was recorded
            success = false;
        }
        stopRecord(success);
    }

    private void stopRecord(boolean success) {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        Callback callback = mRecordCallback;
        mRecordCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(boolean success);
    }
}
