// Stand-in for a renamed Moloco SDK internal: the executor its network calls run on.
package unnamed

import java.util.concurrent.Executor

interface NetworkingExecutor : Executor
