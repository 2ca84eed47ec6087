/*
 * Keeps one object under a pin name and, when a read finds nothing, moves the object over from a
 * fallback store. A write calls cc.w with the pin name and then the object's own a. A read runs
 * the class-name query for the pin, reduces the list to one object and, if that is null, calls
 * b(c, this). Clearing runs the fallback's b and cc.w together.
 */
package com.parse;

import java.util.Arrays;
import java.util.List;

/**
 * Object store that keeps its object under a pin name and falls back to another store
 * when nothing is found under that pin.
 *
 * @param <T> object type
 */
class z<T extends cc> implements ch<T> {
    /**
     * a_5 goes to co.a on every read, b is the pin name used by every operation, and c is
     * consulted only on an empty read and when clearing.
     */
    private final String a_5;
    private final String b;
    private final ch<T> c;

    private static ci c() {
        return aw.a().n();
    }

    // Reads the object from one store; if there is one, clears that store and saves the object into the other.
    private static <T extends cc> a.j<T> b(final ch<T> from, final ch<T> to) {
        // A null read returns the read task unchanged, so nothing is cleared or saved. Otherwise
        // from.b() and to.a(object) are both started before their combined task exists, and the
        // combined task's result is replaced by the object that was read.
        return from.a().d(new a.h() {
            // Each anonymous a.h overrides the raw a and forwards to a typed b, which holds the
            // actual step.
            @Override
            public Object a(a.j task) throws Exception {
                return b(task);
            }

            public a.j<T> b(a.j<T> task) throws Exception {
                final T object = task.f();
                if (object == null) {
                    return task;
                }

                return a.j.a(Arrays.asList(new a.j<?>[]{from.b(), to.a(object)})).a(new a.h() {
                    @Override
                    public Object a(a.j voidTask) throws Exception {
                        return b(voidTask);
                    }

                    public T b(a.j<Void> voidTask) throws Exception {
                        return object;
                    }
                });
            }
        });
    }

    /**
     * @param clazz    object class, mapped to its class name
     * @param pinName  name the object is kept under
     * @param fallback store used when nothing is found under the pin name
     */
    public z(Class<T> clazz,
             String pinName,
             ch<T> fallback) {
        this(c().a(clazz), pinName, fallback);
    }

    /**
     * @param className class name of the object
     * @param pinName   name the object is kept under
     * @param fallback  store used when nothing is found under the pin name
     */
    public z(String className,
             String pinName,
             ch<T> fallback) {
        this.a_5 = className;
        this.b = pinName;
        this.c = fallback;
    }

    @Override
    public a.j<Void> a(final T object) {
        // Clear the old pin, then pin the object under the same name
        return cc.w(b).b(new a.h() {
            @Override
            public Object a(a.j task) throws Exception {
                return b(task);
            }

            public a.j<Void> b(a.j<Void> task) throws Exception {
                return object.a(z.this.b, false);
            }
        });
    }

    @Override
    public a.j<T> a() {
        return co.a(a_5)
                .b(b).b().c()
                .d(new a.h() { // Convert the list result to a single object
                    @Override
                    public Object a(a.j task) throws Exception {
                        return b(task);
                    }

                    public a.j<T> b(a.j<List<T>> task) throws Exception {
                        List<T> result = task.f();
                        if (result != null) {
                            // Exactly one match is returned as the object. Any other non-null
                            // size, including an empty list, goes through cc.w with the pin name,
                            // and that task's j() becomes the input of the next step.
                            if (result.size() == 1) {
                                return a.j.a(result.get(0));
                            } else {
                                return cc.w(z.this.b).j();
                            }
                        } else {
                            // A null list skips the pin step and leaves the fallback check to the
                            // next step.
                            return a.j.a((T) null);
                        }
                    }
                })
                .d(new a.h() {
                    @Override
                    public Object a(a.j task) throws Exception {
                        return b(task);
                    }

                    public a.j<T> b(a.j<T> task) throws Exception {
                        T object = task.f();
                        if (object != null) {
                            return task;
                        }

                        // With this store as the target, the save goes through a(object) above, so
                        // the object is pinned under b before it is returned.
                        return z.b(z.this.c, z.this).j();
                    }
                });
    }

    @Override
    public a.j<Void> b() {
        final a.j<Void> pinTask = cc.w(b);
        // Both calls are made before the combined task is built, the fallback's b() first. The
        // task handed back is the cc.w task itself, not the combined one.
        return a.j.a(Arrays.asList(new a.j<?>[]{c.b(), pinTask})).b(new a.h() {
            @Override
            public Object a(a.j task) throws Exception {
                return b(task);
            }

            public a.j<Void> b(a.j<Void> task) throws Exception {
                return pinTask;
            }
        });
    }
}
