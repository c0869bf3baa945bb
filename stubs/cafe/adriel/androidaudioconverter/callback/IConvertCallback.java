package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

/**
 * Replacement for the audio converter library's callback (not served here): told of the converted
 * file, or of the failure.
 */
public interface IConvertCallback {

    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
