/*
 * One object serves three roles, chosen by constructor, and value holds whichever input was given.
 * A ContainerHolder builds reflection callables from declaration descriptors, a TaskSourceImpl
 * forwards a finished Task's outcome, and a String separator joins iterator elements. Each method
 * casts value to the kind it needs, so calling a method meant for another role throws
 * ClassCastException. As a visitor, properties become property objects chosen by mutability and
 * receiver count. Functions, constructors, getters and setters become FunctionImpl, and every
 * other descriptor kind yields null.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import results.TaskUtils;

import reflection.ContainerHolder;
import reflection.FunctionImpl;
import reflection.MutableProperty0Impl;
import reflection.MutableProperty1Impl;
import reflection.MutableProperty2Impl;
import reflection.Property0Impl;
import reflection.Property1Impl;
import reflection.Property2Impl;
import reflection.ReflectionError;

import lang.KotlinUnit;

import checks.Intrinsics;

import java.io.IOException;
import java.util.Iterator;

import descriptors.ClassDeclarationDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.DeclarationVisitor;
import descriptors.FunctionDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.PackageFragmentDescriptor;
import descriptors.PackageViewDescriptor;
import descriptors.PropertyDescriptor;
import descriptors.PropertyGetterDescriptor;
import descriptors.PropertySetterDescriptor;
import descriptors.ReceiverParameterDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.TypeParameterDescriptor;
import descriptors.ValueParameterDescriptor;

import async.TaskSource;
import async.TaskSourceImpl;

public class DescriptorVisitor implements DeclarationVisitor, OnCompleteListener {
    /**
     * Holds the container, task source or separator, depending on which constructor ran, and is
     * never reassigned.
     */
    public final Object value;

    public DescriptorVisitor(ContainerHolder containerHolder) {
        Intrinsics.checkNotNullParameter(containerHolder, "container");
        this.value = containerHolder;
    }

    /**
     * Appends each element, with the separator only between elements, so "a", 1, "b" with ", "
     * gives "a, 1, b". CharSequences are appended as they are, and anything else through
     * toString(). A null element throws NullPointerException from getClass(), and an IOException
     * from the append is rethrown as AssertionError.
     */
    public void appendAll(StringBuilder builder, Iterator it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) builder).append((CharSequence) (String) this.value);
                    Object following = it.next();
                    following.getClass();
                    ((Appendable) builder).append(following instanceof CharSequence ? (CharSequence) following : following.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object visitValueParameterDescriptor(ValueParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitTypeAliasDescriptor(TypeAliasDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitModuleDeclaration(Object obj, ModuleDescriptor descriptor) {
        return null;
    }

    @Override
    public Object visitPropertyGetterDescriptor(PropertyGetterDescriptor descriptor, Object obj) {
        // Getters, setters and constructors are all handled as functions, giving FunctionImpl.
        return visitFunctionDescriptor(descriptor, obj);
    }

    @Override
    public Object visitClassDescriptor(ClassDeclarationDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitConstructorDescriptor(ConstructorDescriptor descriptor, Object obj) {
        return visitFunctionDescriptor(descriptor, obj);
    }

    @Override
    public Object visitPropertyDescriptor(PropertyDescriptor descriptor, Object obj) {
        // data must be a KotlinUnit, and the cast and null check reject anything else.
        KotlinUnit kotlinUnit = (KotlinUnit) obj;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(kotlinUnit, "data");
        // number of receivers (dispatch and extension) picks the property arity
        int receiverCount = descriptor.getDispatchReceiverParameter() != null ? 1 : 0;
        if (descriptor.getExtensionReceiverParameter() != null) {
            receiverCount++;
        }
        Object container = this.value;
        // A val maps to Property0Impl, Property1Impl or Property2Impl by receiver count, and a var
        // maps to the Mutable forms. A property with both a dispatch and an extension receiver
        // counts 2, so as a var it becomes MutableProperty2Impl.
        if (!descriptor.isVar()) {
            if (receiverCount == 0) {
                return new Property0Impl((ContainerHolder) container, descriptor);
            }
            if (receiverCount == 1) {
                return new Property1Impl((ContainerHolder) container, descriptor);
            }
            if (receiverCount == 2) {
                return new Property2Impl((ContainerHolder) container, descriptor);
            }
        } else if (receiverCount == 0) {
            return new MutableProperty0Impl((ContainerHolder) container, descriptor);
        } else {
            if (receiverCount == 1) {
                return new MutableProperty1Impl((ContainerHolder) container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutableProperty2Impl((ContainerHolder) container, descriptor);
            }
        }
        throw new ReflectionError("Unsupported property: " + descriptor, 0);
    }

    @Override
    public Object visitPropertySetterDescriptor(PropertySetterDescriptor descriptor, Object obj) {
        return visitFunctionDescriptor(descriptor, obj);
    }

    @Override
    public Object visitTypeParameterDescriptor(TypeParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageViewDescriptor(PackageViewDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageFragmentDescriptor(PackageFragmentDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitFunctionDescriptor(FunctionDescriptor descriptor, Object obj) {
        KotlinUnit kotlinUnit = (KotlinUnit) obj;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(kotlinUnit, "data");
        return new FunctionImpl((ContainerHolder) this.value, descriptor);
    }

    @Override
    public Object visitReceiverParameterDescriptor(ReceiverParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        TaskSource taskSource = (TaskSource) this.value;
        if (exception != null) {
            taskSource.resume(TaskUtils.createFailure(exception));
        } else if (task.isCanceled()) {
            taskSource.cancel(null);
        } else {
            taskSource.resume(task.getResult());
        }
    }

    /**
     * Unlike the other constructors, this one does not null-check its argument.
     */
    public DescriptorVisitor(TaskSourceImpl taskSource) {
        this.value = taskSource;
    }

    /**
     * getClass() rejects a null separator with NullPointerException.
     */
    public DescriptorVisitor(String separator) {
        separator.getClass();
        this.value = separator;
    }
}
