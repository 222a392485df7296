package com.ralsavex.zzrouter.annotation;

public final class R {
    private R() {}
}
