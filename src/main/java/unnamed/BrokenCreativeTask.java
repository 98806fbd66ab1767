/*
 * Runs a check over a bitmap as a cancelable task and passes the outcome, along with the task
 * itself, to a callback. runTask calls b on the image. A non-null Boolean is packed into a result
 * with the algorithm's parameters and the elapsed milliseconds. A null makes the callback receive
 * null.
 */
package unnamed;

import android.graphics.Bitmap;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a;
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmParams;
import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult;
import io.bidmachine.util.taskmanager.CancelableTask;

import kotlin.jvm.functions.Function2;

public final class BrokenCreativeTask extends CancelableTask {

    public final a algorithm;
    public final Bitmap image;
    public final Function2 callback;

    public BrokenCreativeTask(
            a algorithm,
            Bitmap image,
            Function2 callback
    ) {
        // Only algorithm and image are checked here, yet runTask invokes callback in both
        // branches.
        ParameterChecks.checkParameterNotNull(algorithm, "algorithm");
        ParameterChecks.checkParameterNotNull(image, "image");
        this.algorithm = algorithm;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        long startTime = System.currentTimeMillis();
        Boolean detected = algorithm.b(image);
        if (detected != null) {
            BrokenCreativeAlgorithmParams configName = algorithm.a();
            // The elapsed time covers both the detection call and the parameters lookup.
            long chechTime = System.currentTimeMillis() - startTime;
            BrokenCreativeAlgorithmResult result = new BrokenCreativeAlgorithmResult(detected, configName, chechTime);
            callback.invoke(this, result);
        } else {
            callback.invoke(this, null);
        }
    }

}
