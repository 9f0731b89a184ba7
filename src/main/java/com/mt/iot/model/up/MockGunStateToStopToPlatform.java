/*
 * Gun-level message with no fields of its own, built only through a generic builder layered on the
 * gun base data builder. The protected constructor passes that builder to the superclass.
 */
package com.mt.iot.model.up;

import com.mt.iot.model.base.ToPlatformGunBaseData;

public class MockGunStateToStopToPlatform extends ToPlatformGunBaseData {

    /**
     * Returns the single concrete builder, typed with wildcards, so callers can chain inherited
     * setters and then call build.
     */
    public static MockGunStateToStopToPlatformBuilder<?, ?> builder() {
        MockGunStateToStopToPlatformBuilder<?, ?> b = new MockGunStateToStopToPlatformBuilderImpl();
        return b;
    }

    /**
     * C is the type being built and B is the builder's own type, so inherited setters return B and
     * chained calls keep the subclass type.
     */
    public abstract static class MockGunStateToStopToPlatformBuilder<C extends MockGunStateToStopToPlatform, B extends MockGunStateToStopToPlatformBuilder<C, B>>
            extends ToPlatformGunBaseDataBuilder<C, B> {
        @Override
        public abstract C build();

        @Override
        protected abstract B self();

        @Override
        public String toString() {
            return "MockGunStateToStopToPlatform.MockGunStateToStopToPlatformBuilder(super=" + super.toString() + ")";
        }
    }

    /**
     * self returns this, and build hands this builder to the protected constructor.
     */
    private static final class MockGunStateToStopToPlatformBuilderImpl
            extends MockGunStateToStopToPlatformBuilder<MockGunStateToStopToPlatform, MockGunStateToStopToPlatformBuilderImpl> {
        @Override
        protected MockGunStateToStopToPlatformBuilderImpl self() {
            return this;
        }

        @Override
        public MockGunStateToStopToPlatform build() {
            return new MockGunStateToStopToPlatform(this);
        }
    }

    protected MockGunStateToStopToPlatform(MockGunStateToStopToPlatformBuilder<?, ?> b) {
        super(b);
    }
}
