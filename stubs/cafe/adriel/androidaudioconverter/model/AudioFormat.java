package cafe.adriel.androidaudioconverter.model;

/**
 * Replacement for the audio converter library's formats (not served here): only MP3, the one the
 * app asks for.
 */
public enum AudioFormat {
    MP3
}
