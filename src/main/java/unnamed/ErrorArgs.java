package unnamed;

/** The data an error report carries: the exception and what it happened to. */
public final class ErrorArgs {
    public final Exception exception;
    public final Object subject;

    public ErrorArgs(Exception exception, Object subject) {
        this.exception = exception;
        this.subject = subject;
    }

    public static ErrorArgs fromException(Exception exception, Object subject) {
        return new ErrorArgs(exception, subject);
    }

    @Override
    public String toString() {
        return "exception=" + exception + (subject != null ? ", subject=" + subject : "");
    }
}
