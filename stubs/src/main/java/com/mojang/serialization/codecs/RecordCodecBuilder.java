// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * One field of a record O read as an F; a group of them is applied to the record's constructor.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static final class Instance<O> {
        /**
         * Only three fields here; the host's builder groups up to sixteen.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1.codec, f2.codec, f3.codec);
        }
    }

    public record P3<O, F1, F2, F3>(MapCodec<F1> f1, MapCodec<F2> f2, MapCodec<F3> f3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
            return new RecordCodecBuilder<>(json -> function.apply(f1.decode(json), f2.decode(json), f3.decode(json)));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
