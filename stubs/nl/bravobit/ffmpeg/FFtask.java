// Stand-in for the FFmpeg Android wrapper library (nl.bravobit): a running ffmpeg command.
package nl.bravobit.ffmpeg;

public interface FFtask {
    boolean isProcessCompleted();

    boolean killRunningProcess();
}
