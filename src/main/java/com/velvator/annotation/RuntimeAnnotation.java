/*
 * Loads a class from the default Javassist pool and adds a runtime-visible annotation to one of
 * its declared methods. The annotation's members are all strings, taken from alternating name and
 * value arguments. The changed class is then defined in the JVM and instantiated once.
 */
package com.velvator.annotation;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.bytecode.AnnotationsAttribute;
import javassist.bytecode.ClassFile;
import javassist.bytecode.ConstPool;
import javassist.bytecode.MethodInfo;
import javassist.bytecode.annotation.Annotation;
import javassist.bytecode.annotation.StringMemberValue;

public class RuntimeAnnotation {
  public static void addAnnotationToMethod(String className, String methodName,
          Class annotationClass, String... keyValue) throws Exception {
    ClassPool pool = ClassPool.getDefault();
    CtClass cc = pool.getCtClass(className);

    CtMethod methodDescriptor = cc.getDeclaredMethod(methodName); // Get the method back

    ClassFile ccFile = cc.getClassFile();
    ConstPool constpool = ccFile.getConstPool();

    AnnotationsAttribute attr = new AnnotationsAttribute(constpool,
            AnnotationsAttribute.visibleTag);
    Annotation annot = new Annotation(annotationClass.getName(), constpool);
    // The arguments are read in pairs, so an odd count makes the last read run past the array and
    // throw.
    for (int i = 0; i < keyValue.length;) {
      String name = keyValue[i++];
      String value = keyValue[i++];
      annot.addMemberValue(name, new StringMemberValue(value, constpool));
    }
    attr.addAnnotation(annot);

    MethodInfo methodInfo = methodDescriptor.getMethodInfo();
    methodInfo.addAttribute(attr);

    // This must come after the attribute is added, because the class is defined from the bytecode
    // as it stands at this call.
    Class beanClass = cc.toClass();

    Object bean = beanClass.newInstance();
    bean.getClass().getDeclaredMethod(methodName, String.class);
  }
}
