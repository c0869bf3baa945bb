package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Small working replacement for the audio converter library, which no registry here serves. It
 * hands the conversion to Debian's ffmpeg, on the calling thread: the audio is written as
 * "name.mp3" beside the file and the callback gets that file, or an exception with ffmpeg's message.
 */
public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        String name = audioFile.getName();
        String extension = format.name().toLowerCase(Locale.ROOT);
        File convertedFile = new File(audioFile.getAbsoluteFile().getParentFile(),
                (name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name) + "." + extension);
        try {
            Process process = new ProcessBuilder("ffmpeg", "-y", "-hide_banner", "-loglevel", "error", "-i",
                    audioFile.getPath(), "-vn", "-f", extension, convertedFile.getPath()).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes()).trim();
            if (process.waitFor() != 0) {
                convertedFile.delete();
                throw new IOException(output.substring(output.lastIndexOf('\n') + 1));
            }
            callback.onSuccess(convertedFile);
        } catch (IOException | InterruptedException e) {
            callback.onFailure(e);
        }
    }
}
