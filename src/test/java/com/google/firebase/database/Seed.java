package com.google.firebase.database;

/** Test data: puts the database stand-in's tree back to its seed, stubs/data/firebase-seed.json (listeners see the change). */
public final class Seed {
    private Seed() {
    }

    public static void reset() {
        FirebaseDatabase.getInstance().getReference().setValue(Mapper.fromJson(FirebaseDatabase.readSeed()));
    }
}
