package unnamed;

/**
 * kind picks the phase list: 1 gives the load phases, 2 the parse phases, 3 the monitoring phases,
 * and any other value the three init phases.
 */
public final class PipelineStage extends Pipeline {
    /**
     * Names repeat across groups ("Before" three times, "State" four times), but each constant is
     * a separate instance.
     */
    public static final PipelinePhase beforeInit = new PipelinePhase("Before", 0);
    public static final PipelinePhase stateInit = new PipelinePhase("State", 0);
    public static final PipelinePhase afterInit = new PipelinePhase("After", 0);
    public static final PipelinePhase beforeLoad = new PipelinePhase("Before", 0);
    public static final PipelinePhase stateLoad = new PipelinePhase("State", 0);
    public static final PipelinePhase transform = new PipelinePhase("Transform", 0);
    public static final PipelinePhase render = new PipelinePhase("Render", 0);
    public static final PipelinePhase send = new PipelinePhase("Send", 0);
    public static final PipelinePhase receive = new PipelinePhase("Receive", 0);
    public static final PipelinePhase parse = new PipelinePhase("Parse", 0);
    public static final PipelinePhase transformParse = new PipelinePhase("Transform", 0);
    public static final PipelinePhase stateParse = new PipelinePhase("State", 0);
    public static final PipelinePhase afterParse = new PipelinePhase("After", 0);
    public static final PipelinePhase beforeMonitor = new PipelinePhase("Before", 0);
    public static final PipelinePhase stateMonitor = new PipelinePhase("State", 0);
    public static final PipelinePhase monitoring = new PipelinePhase("Monitoring", 0);
    public static final PipelinePhase engine = new PipelinePhase("Engine", 0);
    public static final PipelinePhase receiveEngine = new PipelinePhase("Receive", 0);
    public final int kind;
    public final boolean developmentMode;

    public PipelineStage(int n) {
        super(PHASE_IN_NAMES(n));
        this.kind = n;
        // Always true, so isDevelopmentMode always returns true.
        this.developmentMode = true;
    }

    private static PipelinePhase[] PHASE_IN_NAMES(int n) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    PipelinePhase[] qs3Array = new PipelinePhase[]{beforeInit, stateInit, afterInit};
                    return qs3Array;
                }
                PipelinePhase[] qs3Array = new PipelinePhase[]{beforeMonitor, stateMonitor, monitoring, engine, receiveEngine};
                return qs3Array;
            }
            PipelinePhase[] qs3Array = new PipelinePhase[]{receive, parse, transformParse, stateParse, afterParse};
            return qs3Array;
        }
        PipelinePhase[] qs3Array = new PipelinePhase[]{beforeLoad, stateLoad, transform, render, send};
        return qs3Array;
    }

    @Override
    public final boolean isDevelopmentMode() {
        if (this.developmentMode) {
            return true;
        }
        return false;
    }
}
