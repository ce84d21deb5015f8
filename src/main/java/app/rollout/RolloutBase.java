package app.rollout;

import app.encoders.EncoderRegistry;

public abstract class RolloutBase {
    /**
     * Always 0 once the class has initialised.
     */
    public static final int typeId;

    static {
        // Registers the rollout encoder for the base type and its implementation
        EncoderRegistry registry = new EncoderRegistry();
        // Both the base class and the subclass map to the same encoder instance.
        registry.register(RolloutBase.class, RolloutEncoder.INSTANCE);
        registry.register(RolloutAssignment.class, RolloutEncoder.INSTANCE);
        typeId = 0;
    }
}
