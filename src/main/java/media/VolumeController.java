package media;

/** Receives the sensor's volume level (StringCipher.helper); nothing in the build calls a member of it yet. */
public interface VolumeController {
}
