package unnamed;

/** A node of a job's node list that stands for one child job. */
public class ChildNode extends LinkedNode {
    public final JobCore childJob;

    public ChildNode(JobCore childJob) {
        this.childJob = childJob;
    }
}
