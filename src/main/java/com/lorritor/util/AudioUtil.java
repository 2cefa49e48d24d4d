/*
 * Records microphone audio to a WAV file through one shared instance. startRecord opens an
 * AudioRecord and starts a background thread that streams the raw samples into the file behind a
 * 44-byte placeholder header. stopRecord clears the volatile recording flag, waits up to two
 * seconds for that thread, then stops and releases the recorder. When its loop ends, the thread
 * rewrites the header with the real byte counts, so the file from getWavFile is complete only once
 * that thread has finished.
 */
package com.lorritor.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file in the temp directory.
 */
public class AudioUtil {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final String TAG = "AudioUtil";

    private static AudioUtil instance;

    private AudioRecord audioRecord;
    private volatile boolean recording;
    private Thread recordThread;
    /**
     * The file name in the temp directory is fixed, so each recording overwrites the previous one.
     */
    private final File wavFile = new File(System.getProperty("java.io.tmpdir"), "lip_record.wav");

    public static synchronized AudioUtil getInstance() {
        if (instance == null) {
            instance = new AudioUtil();
        }
        return instance;
    }

    /**
     * Recording may be refused without a permission error, so the check starts a short recording
     * and looks at its state.
     */
    public static boolean checkAudioPermission() {
        AudioRecord record = null;
        try {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
            // getMinBufferSize can return a negative error code; Math.max then still gives a
            // 2048-byte buffer.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, Math.max(size, 2048));
            record.startRecording();
            boolean ok = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            record.stop();
            return ok;
        } catch (Exception e) {
            ULog.e(TAG, "audio check " + e);
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }

    public synchronized void startRecord() {
        if (recording) {
            return;
        }
        final int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, size);
        audioRecord.startRecording();
        recording = true;
        // The thread keeps its own reference, so it reads the same recorder even after stopRecord
        // sets the field to null.
        final AudioRecord record = audioRecord;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeWav(record, size);
            }
        });
        recordThread.start();
    }

    public synchronized void stopRecord() {
        if (!recording) {
            return;
        }
        // Clearing the flag ends the writer loop; the join gives the thread up to two seconds to
        // leave it before the recorder is stopped.
        recording = false;
        try {
            recordThread.join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
    }

    public File getWavFile() {
        return wavFile;
    }

    /**
     * Writes a 44-byte header with zero sizes, the samples, then the real sizes.
     */
    private void writeWav(AudioRecord record, int size) {
        byte[] buffer = new byte[size];
        long dataLength = 0;
        try {
            FileOutputStream out = new FileOutputStream(wavFile);
            // Placeholder header, because the sizes are known only when recording ends.
            out.write(new byte[44]);
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                } else {
                    // A read of zero bytes or an error code waits 10 ms and retries, as long as
                    // recording is still on.
                    Thread.sleep(10);
                }
            }
            out.close();
            RandomAccessFile raf = new RandomAccessFile(wavFile, "rw");
            // Mode "rw" opens at position 0 without truncating, so this overwrites only the 44
            // header bytes.
            raf.write(wavHeader(dataLength));
            raf.close();
        } catch (IOException | InterruptedException e) {
            ULog.e(TAG, "record " + e);
        }
    }

    private static byte[] wavHeader(long dataLength) {
        // 16000 samples per second × 2 bytes per mono 16-bit sample = 32000 bytes per second.
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        putString(h, 0, "RIFF");
        // The RIFF size is the data bytes plus the 36 header bytes after this field; e.g. one
        // second of audio (32000 bytes) gives 32036.
        putInt(h, 4, (int) (dataLength + 36));
        putString(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        putString(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putString(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, as WAV requires, with the low byte first.
     */
    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
