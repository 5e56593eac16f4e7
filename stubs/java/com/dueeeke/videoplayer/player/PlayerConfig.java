// Plain stand-in for dkplayer 2.x's PlayerConfig (com.dueeeke.videoplayer.player): looping and cache switches.
// Android's VideoView streams without a cache, so enableCache is only kept.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean isLooping;
    public final boolean enableCache;

    private PlayerConfig(Builder builder) {
        isLooping = builder.isLooping;
        enableCache = builder.enableCache;
    }

    public static class Builder {
        private boolean isLooping;
        private boolean enableCache;

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public Builder enableCache() {
            enableCache = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
