/*
 * A Runnable whose work depends on taskId. Ids 1, 2 and 3 form a chain: 1 waits on the main
 * looper, 2 starts a single-thread executor, and 3 calls BoundaryProxies.writeProfile on that
 * thread. Id 0, id 4 and any other id each pass the context to a static helper of another library.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import io.bidmachine.AdRequest;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask
        implements Runnable
{
  public final int taskId;
  public final Context context;

  /**
   * Always starts at id 1, the beginning of the delayed chain.
   */
  public StartupTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
    taskId = 1;
    this.context = context;
  }

  public StartupTask(Context context, int taskId) {
    this.taskId = taskId;
    this.context = context;
  }

  @Override
  public final void run() {
    ThreadPoolExecutor executor;
    switch (taskId) {
      case 0:
        AdRequest.d(context);
        return;
      case 1:
        Handler handler;
        // From API 28 the handler comes from AsyncHandlers.create; earlier versions use a plain
        // Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = AsyncHandlers.create(Looper.getMainLooper());
        } else {
          handler = new Handler(Looper.getMainLooper());
        }
        Random random = new Random();
        // Math.max(1000, 1) is 1000, so step 2 runs after a delay of 5000 to 5999 ms.
        int jitter = random.nextInt(Math.max(1000, 1));
        handler.postDelayed(new StartupTask(context, 2), jitter + 5000);
        return;
      case 2:
        // Core size 0 and keep-alive 0 give at most one worker thread, which ends once it is idle,
        // so step 3 runs off the main thread.
        executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        executor.execute(new StartupTask(context, 3));
        return;
      case 3:
        DispatchExecutor executor1 = new DispatchExecutor(2);
        DiagnosticsCallback diagnostics = BoundaryProxies.DEFAULT_DIAGNOSTICS;
        BoundaryProxies.writeProfile(context, executor1, diagnostics, false);
        return;
      case 4:
        com.applovin.impl.h1.c(context);
        return;
      default:
        com.startapp.sdk.internal.jh.e(context);
        return;
    }
  }
}
