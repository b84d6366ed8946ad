/*
 * Declares the descriptor types for each kind of declaration and a visitor with one method per
 * kind. Each visit method returns a result the caller defines. Constructors and property accessors
 * are FunctionDescriptor subtypes, so a value typed as FunctionDescriptor may be any of the three.
 * The interfaces carry no members except PropertyDescriptor, whose receivers and isVar flag are
 * what set one kind of property apart from another.
 */
package descriptors

/** Visits each kind of declaration descriptor; data is the caller's argument. */
interface DeclarationVisitor {
    fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptor, data: Any?): Any?

    fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, data: Any?): Any?

    fun visitModuleDeclaration(data: Any?, descriptor: ModuleDescriptor): Any?

    fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, data: Any?): Any?

    fun visitClassDescriptor(descriptor: ClassDeclarationDescriptor, data: Any?): Any?

    fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Any?): Any?

    fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Any?): Any?

    fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptor, data: Any?): Any?

    fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptor, data: Any?): Any?

    fun visitPackageViewDescriptor(descriptor: PackageViewDescriptor, data: Any?): Any?

    fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: Any?): Any?

    fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any?

    fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, data: Any?): Any?
}

interface FunctionDescriptor

interface ConstructorDescriptor : FunctionDescriptor

interface PropertyGetterDescriptor : FunctionDescriptor

interface PropertySetterDescriptor : FunctionDescriptor

/** A property: its receivers (dispatch and extension, each optional) and whether it is a var. */
interface PropertyDescriptor {
    /**
     * Either receiver may be null, independently of the other and of isVar.
     */
    val dispatchReceiverParameter: ReceiverParameterDescriptor?
    val extensionReceiverParameter: ReceiverParameterDescriptor?
    val isVar: Boolean
}

interface ClassDeclarationDescriptor

interface ModuleDescriptor

interface PackageFragmentDescriptor

interface PackageViewDescriptor

interface ReceiverParameterDescriptor

interface TypeAliasDescriptor

interface TypeParameterDescriptor

interface ValueParameterDescriptor
