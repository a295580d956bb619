// Stand-in for the FFmpeg Android wrapper library (nl.bravobit): runs Debian's ffmpeg binary.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final String BINARY = "ffmpeg";
    private static FFmpeg instance;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Checks only that an ffmpeg found on the system path runs with -version; the library instead
     * checks the device's CPU and the binary it bundles with the app.
     */
    public boolean isSupported() {
        try {
            return new ProcessBuilder(BINARY, "-version").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public FFtask execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        command.addAll(Arrays.asList(cmd));
        Task task = new Task(command, handler);
        task.start();
        return task;
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && !task.isProcessCompleted();
    }

    public boolean killRunningProcesses(FFtask task) {
        return task != null && task.killRunningProcess();
    }

    /** Runs the command on its own thread and posts the callbacks to the main thread. */
    private static class Task extends Thread implements FFtask {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<String> command;
        private final ExecuteBinaryResponseHandler handler;
        private volatile Process process;
        private volatile boolean done;

        Task(List<String> command, ExecuteBinaryResponseHandler handler) {
            super("ffmpeg");
            this.command = command;
            this.handler = handler;
        }

        @Override
        public void run() {
            main.post(handler::onStart);
            StringBuilder output = new StringBuilder();
            boolean ok = false;
            try {
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String l = line;
                        main.post(() -> handler.onProgress(l));
                    }
                }
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                output.append(e).append('\n');
            }
            done = true;
            final String result = output.toString();
            final boolean success = ok;
            main.post(() -> {
                if (success) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            });
        }

        @Override
        public boolean isProcessCompleted() {
            return done || (process != null && !process.isAlive());
        }

        @Override
        public boolean killRunningProcess() {
            Process p = process;
            if (p == null || !p.isAlive()) {
                return false;
            }
            p.destroy();
            return true;
        }
    }
}
