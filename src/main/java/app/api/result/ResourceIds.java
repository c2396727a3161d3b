package app.api.result;

public final class ResourceIds
{

    public static final int resourceId;

    static
    {
        resourceId = 2131951666;
    }
}
